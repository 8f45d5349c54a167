/*
 * Binds the package layout to a PackageFragment by assigning its swipe list and placeholder
 * fields, and clears both on unbind; a second unbind throws because the first one nulls the target
 * reference.
 */
package c.huikaobah5.yitong.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.NoInfoView;
import c.mylib.view.SwipeRecyclerView.SwipeRecyclerView;

public class PackageFragment_ViewBinding implements Unbinder {
  private PackageFragment target;

  public PackageFragment_ViewBinding(PackageFragment target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_package_srv, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fra_package_noview, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  public void unbind() {
    PackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.noInfoView = null;
  }
}
