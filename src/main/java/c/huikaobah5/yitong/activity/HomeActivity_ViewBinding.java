/*
 * Connects HomeActivity's bottom-bar field to its layout view through ButterKnife's Unbinder
 * contract, using the window's decor view unless a root view is given.
 */
package c.huikaobah5.yitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.MainBottomView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MainBottomView.
    target.mainBottomView = Utils.findRequiredViewAsType(source, R.id.home_act_bottom_ll, "field 'mainBottomView'", MainBottomView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBottomView = null;
  }
}
