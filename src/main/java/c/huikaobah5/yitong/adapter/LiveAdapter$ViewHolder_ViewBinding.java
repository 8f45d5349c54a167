/*
 * Fills the six view fields of a LiveAdapter.ViewHolder from its row: the cover GifImageView, the
 * play ImageView, three TextViews for name, time and status, and the clickable LinearLayout. Each
 * view is found by id and checked against its type, and a missing or mistyped one fails the
 * binding. unbind nulls all six and throws if called again.
 */
package c.huikaobah5.yitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

import pl.droidsonroids.gif.GifImageView;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  @UiThread
  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field names match the ids the holder's @BindView annotations declare, including
    // lice_item_name_tv as spelled.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.live_item_gimg, "field 'gifImageView'", GifImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.live_item_bofang_img, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.lice_item_name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_live_time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.item_live_status_tv, "field 'statusTv'", TextView.class);
    target.clickLl = Utils.findRequiredViewAsType(source, R.id.live_item_click_ll, "field 'clickLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
    target.imageView = null;
    target.nameTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.clickLl = null;
  }
}
