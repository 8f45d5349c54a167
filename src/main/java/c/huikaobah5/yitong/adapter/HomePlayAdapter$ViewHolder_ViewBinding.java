/*
 * Fills the four view fields of a HomePlayAdapter.ViewHolder from its row: a GifImageView for the
 * cover, two TextViews and a clickable LinearLayout. Each lookup is made by id with a type check,
 * and a missing or mistyped view stops the binding with an error. unbind nulls the same four
 * fields and refuses to run a second time.
 */
package c.huikaobah5.yitong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

import pl.droidsonroids.gif.GifImageView;

public class HomePlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePlayAdapter.ViewHolder target;

  @UiThread
  public HomePlayAdapter$ViewHolder_ViewBinding(HomePlayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.home_tea_item_img, "field 'imageView'", GifImageView.class);
    target.cosNameTv = Utils.findRequiredViewAsType(source, R.id.home_tea_item_cosname_tv, "field 'cosNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.home_tea_item_name_tv, "field 'nameTv'", TextView.class);
    target.clickLl = Utils.findRequiredViewAsType(source, R.id.home_tea_item_click_ll, "field 'clickLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlayAdapter.ViewHolder target = this.target;
    // Clearing target before the fields marks the binding as released, so a later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.cosNameTv = null;
    target.nameTv = null;
    target.clickLl = null;
  }
}
