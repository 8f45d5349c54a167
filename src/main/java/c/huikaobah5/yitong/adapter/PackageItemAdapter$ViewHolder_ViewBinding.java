/*
 * Binds views into a PackageItemAdapter.ViewHolder. The constructor looks up each required view in
 * the row layout by id, checks its type and stores it in the matching holder field. unbind nulls
 * those same fields through the kept target reference.
 */
package c.huikaobah5.yitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class PackageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageItemAdapter.ViewHolder target;

  public PackageItemAdapter$ViewHolder_ViewBinding(PackageItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.packageName = Utils.findRequiredViewAsType(source, R.id.item_package_name_tv, "field 'packageName'", TextView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.item_package_teacher_tv, "field 'teacherNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_package_price_tv, "field 'priceTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_package_img, "field 'imageView'", ImageView.class);
    target.clickRl = Utils.findRequiredViewAsType(source, R.id.item_package_click_rl, "field 'clickRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PackageItemAdapter.ViewHolder target = this.target;
    // Only the first unbind call succeeds, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageName = null;
    target.teacherNameTv = null;
    target.priceTv = null;
    target.imageView = null;
    target.clickRl = null;
  }
}
