/*
 * Puts the name text, icon and click area of one share item view into ShareAdapter.ViewHolder's
 * fields, throwing if an id is missing or of the wrong type. unbind nulls the three fields and
 * works only once, because target is cleared on the first call.
 */
package c.huikaobah5.yitong.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareAdapter.ViewHolder target;

  @UiThread
  public ShareAdapter$ViewHolder_ViewBinding(ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_share_name, "field 'nameTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_share_iv, "field 'imageView'", ImageView.class);
    // clickLl is the area ShareAdapter attaches its tap listener to.
    target.clickLl = Utils.findRequiredViewAsType(source, R.id.item_share_click_ll, "field 'clickLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.imageView = null;
    target.clickLl = null;
  }
}
