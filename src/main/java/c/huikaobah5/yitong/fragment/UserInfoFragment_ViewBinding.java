/*
 * Connects the fragment's layout to its fields and handlers. The constructor looks up each
 * required view, casts and stores the ones the fragment keeps as fields, and attaches listeners.
 * These forward taps to onClick and focus changes of the name field to onFocusChange. unbind
 * reverses this by nulling the fragment's fields and detaching every listener, and it can run only
 * once.
 */
package c.huikaobah5.yitong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.mylib.views.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private UserInfoFragment target;

  /**
   * Each view with a listener is kept so unbind can detach it; timeTv has no listener, so no view
   * is stored for it.
   */
  private View headImgView;
  private View nameEtView;
  private View clickLlView;
  private View logoutTvView;
  private View dingdanRlView;
  private View downloadRlView;
  private View lianxiRlView;
  private View setRlView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.act_userinfo_head_img, "field 'circleImageView' and method 'onClick'");
    target.circleImageView = Utils.castView(view, R.id.act_userinfo_head_img, "field 'circleImageView'", CircleImageView.class);
    headImgView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_userinfo_name_et, "field 'editText' and method 'onFocusChange'");
    target.editText = Utils.castView(view, R.id.act_userinfo_name_et, "field 'editText'", EditText.class);
    nameEtView = view;
    // A plain focus listener with no debouncing, so every focus gain and loss reaches the
    // fragment.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_userinfo_click_ll, "field 'changeLl' and method 'onClick'");
    target.changeLl = Utils.castView(view, R.id.act_userinfo_click_ll, "field 'changeLl'", LinearLayout.class);
    clickLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.act_userinfo_time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_userinfo_logout_tv, "field 'logoutTv' and method 'onClick'");
    target.logoutTv = Utils.castView(view, R.id.act_userinfo_logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows bound only for clicks get a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.act_userinfo_dingdan_rl, "method 'onClick'");
    dingdanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_userinfo_download_rl, "method 'onClick'");
    downloadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_userinfo_lianxi_rl, "method 'onClick'");
    lianxiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_userinfo_set_rl, "method 'onClick'");
    setRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind call fails here instead of reaching the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.circleImageView = null;
    target.editText = null;
    target.changeLl = null;
    target.timeTv = null;
    target.logoutTv = null;

    headImgView.setOnClickListener(null);
    headImgView = null;
    nameEtView.setOnFocusChangeListener(null);
    nameEtView = null;
    clickLlView.setOnClickListener(null);
    clickLlView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    dingdanRlView.setOnClickListener(null);
    dingdanRlView = null;
    downloadRlView.setOnClickListener(null);
    downloadRlView = null;
    lianxiRlView.setOnClickListener(null);
    lianxiRlView = null;
    setRlView.setOnClickListener(null);
    setRlView = null;
  }
}
