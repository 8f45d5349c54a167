/*
 * Wires LoginActivity to its layout. The phone and password EditTexts get watchers that forward
 * afterTextChanged to the activity's check methods. The login button, the find-password label, the
 * register label and the agreement area get debounced click listeners that all call onClick. Only
 * the two inputs and the login button are stored in activity fields. Each view and watcher is also
 * kept here so unbind can detach them once.
 */
package c.huikaobah5.yitong.activity.users;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private LoginActivity target;

  private View phoneEtView;
  private TextWatcher phoneEtWatcher;
  private View passwordEtView;
  private TextWatcher passwordEtWatcher;
  /**
   * Views without an activity field still need references here so their click listeners can be
   * removed.
   */
  private View loginBtnView;
  private View findTvView;
  private View registerTvView;
  private View lookLlView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string appears in the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.act_login_phone_et, "field 'phoneEt' and method 'phoneTextChange'");
    target.phoneEt = Utils.castView(view, R.id.act_login_phone_et, "field 'phoneEt'", EditText.class);
    phoneEtView = view;
    // Only afterTextChanged is forwarded, carrying the complete new text.
    phoneEtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.phoneTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_login_pwd_et, "field 'passwordEt' and method 'passwordTextChange'");
    target.passwordEt = Utils.castView(view, R.id.act_login_pwd_et, "field 'passwordEt'", EditText.class);
    passwordEtView = view;
    passwordEtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.passwordTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(passwordEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_login_btn_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.act_login_btn_tv, "field 'loginTv'", TextView.class);
    loginBtnView = view;
    // The debounce drops quick repeat taps on top of the activity disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The find-password, register and agreement views are click-only; the activity's switch tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.act_login_find_tv, "method 'onClick'");
    findTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_r_tv, "method 'onClick'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_look_ll, "method 'onClick'");
    lookLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check.
    this.target = null;

    // The activity's view fields are null from here on.
    target.phoneEt = null;
    target.passwordEt = null;
    target.loginTv = null;

    ((TextView) phoneEtView).removeTextChangedListener(phoneEtWatcher);
    phoneEtWatcher = null;
    phoneEtView = null;
    ((TextView) passwordEtView).removeTextChangedListener(passwordEtWatcher);
    passwordEtWatcher = null;
    passwordEtView = null;
    // Each stored view loses its click listener before its reference is dropped.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    findTvView.setOnClickListener(null);
    findTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    lookLlView.setOnClickListener(null);
    lookLlView = null;
  }
}
