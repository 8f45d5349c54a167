/*
 * Login screen: the fields are prefilled from userInfoUtil, and the login button is enabled only
 * while the phone is valid and the password length is within bounds. Tapping login disables the
 * button, shows a progress dialog and calls the inherited loginIn. The outcome comes back through
 * loginSucceed, which sets a result and finishes, or loginFaild, which shows the message and
 * re-enables the button. Other taps open registration, password reset or the agreement page.
 */
package c.huikaobah5.yitong.activity.users;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.AppBaseActivity;
import c.huikaobah5.yitong.activity.H5Activity;
import c.huikaobah5.yitong.utils.LenthUtil;
import c.huikaobah5.yitong.utils.StaticUtil;
import c.mylib.http.HttpUrlConstant;
import c.mylib.utils.StringUtils;

public class LoginActivity extends AppBaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.act_login_phone_et)
    EditText phoneEt;
    @BindView(R.id.act_login_pwd_et)
    EditText passwordEt;
    @BindView(R.id.act_login_btn_tv)
    TextView loginTv;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        // The fields are prefilled after binding.
        initEditText();

        // This explicit check sets the initial button state even when nothing was prefilled and no
        // watcher fired.
        checkBtnEnable(phoneEt.getText().toString().trim(), passwordEt.getText().toString().trim());
    }

    private void initEditText(){
        // User info is cleared first, and the phone and password are read back afterwards; only
        // non-empty values are put into the fields.
        userInfoUtil.clearUserInfo();
        String phone = userInfoUtil.getPhone();
        String pwd = userInfoUtil.getPassword();
        if (!phone.equals("")){
            phoneEt.setText(phone);
        }
        if (!pwd.equals("")){
            passwordEt.setText(pwd);
        }
    }

    /**
     * 设置登录按钮是否可以点击
     */
    private void setBtnEnable(boolean b){
        loginTv.setEnabled(b);
    }


    @OnTextChanged(value = R.id.act_login_phone_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void phoneTextChange(Editable editable){
        checkBtnEnable(editable.toString(), passwordEt.getText().toString().trim());
    }

    @OnTextChanged(value = R.id.act_login_pwd_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void passwordTextChange(Editable editable){
        checkBtnEnable(phoneEt.getText().toString().trim(), editable.toString());
    }

    private void checkBtnEnable(String phone, String password){
        // The phone must pass StringUtils.isPhone and the password length must lie between the
        // inclusive bounds.
        if (StringUtils.isPhone(phone) && checkPassword(password)){
            setBtnEnable(true);
        }else {
            setBtnEnable(false);
        }
    }

    /**
     * 判断密码是否合规
     */
    private boolean checkPassword(String s){
        // Lengths below PASSWORD_MIN_LENTH or above PASSWORD_MAX_LENTH are rejected.
        if (s.length() < LenthUtil.PASSWORD_MIN_LENTH || s.length() > LenthUtil.PASSWORD_MAX_LENTH){
            return false;
        }
        return true;
    }


    @OnClick({R.id.act_login_btn_tv, R.id.act_login_look_ll, R.id.act_login_find_tv, R.id.act_login_r_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_login_r_tv:
                startNextActivity(RegisterActivity.class);
                break;
            case R.id.act_login_find_tv:
                startNextActivity(FindPwdActivity.class);
                break;
            case R.id.act_login_btn_tv:
                login();
                break;
            case R.id.act_login_look_ll:
                startH5();
                break;
        }
    }

    private void startH5() {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", HttpUrlConstant.AGREEMENT + "?");
        startNextActivity(bundle, H5Activity.class);
    }

    private void login(){
        // The button stays disabled during the attempt, so repeated taps cannot start a second
        // login; loginFaild re-enables it.
        setLoginBtnEnable(false);
        initLoginManager();
    }

    private void setLoginBtnEnable(boolean isEn){
        loginTv.setEnabled(isEn);
    }


    private void initLoginManager(){
        showCustomProgress("正在登录，请稍等...");
        // Trimmed values are passed to the superclass's loginIn, which reports back through
        // loginSucceed or loginFaild.
        loginIn(phoneEt.getText().toString().trim(), passwordEt.getText().toString().trim(), true);
    }

    @Override
    public void loginSucceed(String phone, String password) {
        super.loginSucceed(phone, password);
        dissCustomProgress();
        // StaticUtil.RESULT_CODE tells the calling activity that the login went through.
        setResult(StaticUtil.RESULT_CODE);
        finish();
    }

    @Override
    public void loginFaild(String msg) {
        super.loginFaild(msg);
        // The failure message is shown, then the button is re-enabled and the progress dialog
        // closed.
        toast(msg);
        setLoginBtnEnable(true);
        dissCustomProgress();
    }
}
