/*
 * Wires FindPwdActivity to its layout. It finds each required view under a root view, stores it in
 * the activity's field, and attaches listeners. Three EditTexts get watchers that forward only
 * afterTextChanged, and three clickable views get debounced listeners that call onClick. Every
 * view and watcher is also kept here, so unbind can detach exactly those listeners and null the
 * activity's fields; unbind may run only once.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FindPwdActivity target;

  /**
   * The views are held here, apart from the activity fields, because unbind must remove listeners
   * from these same instances, and look_ll has no activity field at all.
   */
  private View phoneEtView;
  private TextWatcher phoneEtWatcher;
  private View codeTvView;
  private View codeEtView;
  private TextWatcher codeEtWatcher;
  private View passwordEtView;
  private TextWatcher passwordEtWatcher;
  private View btnTvView;
  private View lookLlView;

  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string names the field and method that need this id, and is used in the
    // error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.act_findpwd_phone_et, "field 'phoneEt' and method 'phoneTextChanged'");
    // castView checks that the found view is an EditText before it is assigned.
    target.phoneEt = Utils.castView(view, R.id.act_findpwd_phone_et, "field 'phoneEt'", EditText.class);
    phoneEtView = view;
    // Only afterTextChanged forwards, so the activity sees the finished Editable after each
    // change.
    phoneEtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.phoneTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_findpwd_yanzheng_tv, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.act_findpwd_yanzheng_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on its id picks the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_findpwd_yanzhengma_et, "field 'codeEt' and method 'codeTextChanged'");
    target.codeEt = Utils.castView(view, R.id.act_findpwd_yanzhengma_et, "field 'codeEt'", EditText.class);
    codeEtView = view;
    codeEtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.codeTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(codeEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_findpwd_pwd_et, "field 'passwordEt' and method 'pwdTextChanged'");
    target.passwordEt = Utils.castView(view, R.id.act_findpwd_pwd_et, "field 'passwordEt'", EditText.class);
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
        target.pwdTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(passwordEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_findpwd_btn_tv, "field 'btnTv' and method 'onClick'");
    target.btnTv = Utils.castView(view, R.id.act_findpwd_btn_tv, "field 'btnTv'", TextView.class);
    btnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for clicks only and sets no field on the activity.
    view = Utils.findRequiredView(source, R.id.act_findpwd_look_ll, "method 'onClick'");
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
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call hits the check above and throws.
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.phoneEt = null;
    target.codeTv = null;
    target.codeEt = null;
    target.passwordEt = null;
    target.btnTv = null;

    ((TextView) phoneEtView).removeTextChangedListener(phoneEtWatcher);
    phoneEtWatcher = null;
    phoneEtView = null;
    // Click listeners are removed by setting null on the stored views.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    ((TextView) codeEtView).removeTextChangedListener(codeEtWatcher);
    codeEtWatcher = null;
    codeEtView = null;
    ((TextView) passwordEtView).removeTextChangedListener(passwordEtWatcher);
    passwordEtWatcher = null;
    passwordEtView = null;
    btnTvView.setOnClickListener(null);
    btnTvView = null;
    lookLlView.setOnClickListener(null);
    lookLlView = null;
  }
}
