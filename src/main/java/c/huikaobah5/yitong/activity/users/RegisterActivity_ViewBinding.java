/*
 * Connects RegisterActivity to its views. The constructor looks up each required view by id,
 * stores the typed ones in the activity's fields, and attaches text watchers and click listeners
 * that forward to the activity's handlers. It keeps its own reference to every view and watcher,
 * so unbind can detach exactly those listeners and null the activity's fields. unbind may run only
 * once per instance.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  private View phoneEtView;
  private TextWatcher phoneEtWatcher;
  private View yanzhengTvView;
  private View yanzhengEtView;
  private TextWatcher yanzhengEtWatcher;
  private View passwordEtView;
  private TextWatcher passwordEtWatcher;
  private View registerTvView;
  private View hasTvView;
  private View lookLlView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so each id bound here
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.act_register_phone_et, "field 'phoneEt' and method 'phoneTextChange'");
    target.phoneEt = Utils.castView(view, R.id.act_register_phone_et, "field 'phoneEt'", EditText.class);
    phoneEtView = view;
    // Only afterTextChanged forwards, so the activity sees each edit once, after the text has
    // changed.
    phoneEtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.phoneTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_register_yanzheng_tv, "field 'yanzhengTv' and method 'onClick'");
    target.yanzhengTv = Utils.castView(view, R.id.act_register_yanzheng_tv, "field 'yanzhengTv'", TextView.class);
    yanzhengTvView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_yanzhengma_et, "field 'yanzhengEt' and method 'yanzhengTextChange'");
    target.yanzhengEt = Utils.castView(view, R.id.act_register_yanzhengma_et, "field 'yanzhengEt'", EditText.class);
    yanzhengEtView = view;
    yanzhengEtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.yanzhengTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(yanzhengEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_register_pwd_et, "field 'passwordEt' and method 'pwdTextChange'");
    target.passwordEt = Utils.castView(view, R.id.act_register_pwd_et, "field 'passwordEt'", EditText.class);
    passwordEtView = view;
    passwordEtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.pwdTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordEtWatcher);
    view = Utils.findRequiredView(source, R.id.act_register_btn_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.act_register_btn_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound only for clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_register_has_tv, "method 'onClick'");
    hasTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_look_ll, "method 'onClick'");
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
    RegisterActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound before the views are released.
    this.target = null;

    target.phoneEt = null;
    target.yanzhengTv = null;
    target.yanzhengEt = null;
    target.passwordEt = null;
    target.registerTv = null;

    ((TextView) phoneEtView).removeTextChangedListener(phoneEtWatcher);
    // Each watcher is removed using the same instance that was added, which is why the constructor
    // kept it.
    phoneEtWatcher = null;
    phoneEtView = null;
    // Setting the click listener to null detaches it, since a view holds only one click listener.
    yanzhengTvView.setOnClickListener(null);
    yanzhengTvView = null;
    ((TextView) yanzhengEtView).removeTextChangedListener(yanzhengEtWatcher);
    yanzhengEtWatcher = null;
    yanzhengEtView = null;
    ((TextView) passwordEtView).removeTextChangedListener(passwordEtWatcher);
    passwordEtWatcher = null;
    passwordEtView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    hasTvView.setOnClickListener(null);
    hasTvView = null;
    lookLlView.setOnClickListener(null);
    // After this the binding keeps no view or watcher references.
    lookLlView = null;
  }
}
