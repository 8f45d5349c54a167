/*
 * Connects HttpsetActivity's text field to its layout view and routes the button's clicks to
 * onClick, through ButterKnife's Unbinder contract.
 */
package c.huikaobah5.yitong.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class HttpsetActivity_ViewBinding implements Unbinder {
  private HttpsetActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View httpsetBtnView;

  public HttpsetActivity_ViewBinding(HttpsetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HttpsetActivity_ViewBinding(final HttpsetActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.act_httpset_et, "field 'editText'", EditText.class);
    // If the id is missing, the error message names the method that needs this view.
    view = Utils.findRequiredView(source, R.id.act_httpset_btn, "method 'onClick'");
    httpsetBtnView = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HttpsetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Removing the listener drops the anonymous listener's reference to target, along with the
    // view reference below.
    httpsetBtnView.setOnClickListener(null);
    httpsetBtnView = null;
  }
}
