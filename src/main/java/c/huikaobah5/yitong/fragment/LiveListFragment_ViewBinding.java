/*
 * Binds the live list layout to a LiveListFragment. Five views are assigned to its fields, the
 * category pager gets a page change listener that forwards only page selection to onPageSelected,
 * and a touch area forwards its touch events to onTouch. The listener and the touch view are kept
 * so unbind can detach them.
 */
package c.huikaobah5.yitong.fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.NoInfoView;
import c.huikaobah5.yitong.view.ViewPagerAllResponse;

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  private View viewPagerAllResponseView;

  private ViewPager.OnPageChangeListener viewPagerAllResponsePageChangeListener;

  private View touchLlView;

  public LiveListFragment_ViewBinding(final LiveListFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fra_live_list_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The pager is looked up once and serves both the field and the listener, so the view must be
    // a ViewPager subclass or the cast fails.
    view = Utils.findRequiredView(source, R.id.fra_live_list_category_vp, "field 'viewPagerAllResponse' and method 'onPageSelected'");
    target.viewPagerAllResponse = Utils.castView(view, R.id.fra_live_list_category_vp, "field 'viewPagerAllResponse'", ViewPagerAllResponse.class);
    viewPagerAllResponseView = view;
    // The scroll callbacks are left empty; only the final page selection reaches the fragment.
    viewPagerAllResponsePageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerAllResponsePageChangeListener);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fra_live_list_srv, "field 'recyclerView'", RecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fra_live_list_nov, "field 'noInfoView'", NoInfoView.class);
    target.view = Utils.findRequiredView(source, R.id.fra_live_list_view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.fra_live_list_touch_ll, "method 'onTouch'");
    touchLlView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's return value decides whether the touch is consumed.
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    LiveListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.viewPagerAllResponse = null;
    target.recyclerView = null;
    target.noInfoView = null;
    target.view = null;

    ((ViewPager) viewPagerAllResponseView).removeOnPageChangeListener(viewPagerAllResponsePageChangeListener);
    viewPagerAllResponsePageChangeListener = null;
    viewPagerAllResponseView = null;
    touchLlView.setOnTouchListener(null);
    touchLlView = null;
  }
}
