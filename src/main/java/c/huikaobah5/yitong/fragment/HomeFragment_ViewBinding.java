/*
 * Binds the home screen layout to a HomeFragment. Six views are looked up in the given root and
 * stored into the fragment's fields. Eight row views get click listeners that all forward to the
 * fragment's single onClick, which must tell the rows apart by the clicked view. The binding keeps
 * its own references to those eight rows so unbind can detach their listeners later. The
 * constructor needs the already inflated layout as source, and unbind may be called only once,
 * since a second call throws.
 */
package c.huikaobah5.yitong.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.NoScrollGridView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these eight fields keeps one clickable row so unbind can remove its listener; they are
   * written only in the constructor.
   */
  private View xxjlLlView;

  private View ztjlLlView;

  private View mycouseLlView;

  private View mytiLlView;

  private View myfankuiLlView;

  private View mydownloadLlView;

  private View shoucangLlView;

  private View cuotiLlView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the inflated layout or the view has a
    // different type, so a layout change that drops one of these ids fails at bind time rather
    // than later.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.fra_home_vp, "field 'convenientBanner'", ConvenientBanner.class);
    target.teaGridView = Utils.findRequiredViewAsType(source, R.id.fra_home_tea_gv, "field 'teaGridView'", NoScrollGridView.class);
    target.palyGridView = Utils.findRequiredViewAsType(source, R.id.fra_home_play_gv, "field 'palyGridView'", NoScrollGridView.class);
    target.teacherNumTv = Utils.findRequiredViewAsType(source, R.id.fra_home_teanum_tv, "field 'teacherNumTv'", TextView.class);
    target.playNumTv = Utils.findRequiredViewAsType(source, R.id.fra_home_playnum_tv, "field 'playNumTv'", TextView.class);
    // The description string is used only in the error message when the row cannot be found.
    view = Utils.findRequiredView(source, R.id.fra_home_xxjl_ll, "method 'onClick'");
    xxjlLlView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_home_ztjl_ll, "method 'onClick'");
    ztjlLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_home_mycouse_ll, "method 'onClick'");
    mycouseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_home_myti_ll, "method 'onClick'");
    mytiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_home_myfankui_ll, "method 'onClick'");
    myfankuiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_home_mydownload_ll, "method 'onClick'");
    mydownloadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_home_shoucang_ll, "method 'onClick'");
    shoucangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_home_cuoti_ll, "method 'onClick'");
    cuotiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a double unbind: target is cleared right after this check, so any second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is being
    // discarded.
    target.swipeRefreshLayout = null;
    target.convenientBanner = null;
    target.teaGridView = null;
    target.palyGridView = null;
    target.teacherNumTv = null;
    target.playNumTv = null;

    // Listeners are removed before the stored rows are released, because each anonymous listener
    // holds the fragment as its target.
    xxjlLlView.setOnClickListener(null);
    xxjlLlView = null;
    ztjlLlView.setOnClickListener(null);
    ztjlLlView = null;
    mycouseLlView.setOnClickListener(null);
    mycouseLlView = null;
    mytiLlView.setOnClickListener(null);
    mytiLlView = null;
    myfankuiLlView.setOnClickListener(null);
    myfankuiLlView = null;
    mydownloadLlView.setOnClickListener(null);
    mydownloadLlView = null;
    shoucangLlView.setOnClickListener(null);
    shoucangLlView = null;
    cuotiLlView.setOnClickListener(null);
    cuotiLlView = null;
  }
}
