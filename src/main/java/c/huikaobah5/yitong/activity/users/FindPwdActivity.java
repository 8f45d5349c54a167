/*
 * Password-reset screen: the user enters a phone number, an SMS code and a new password, and the
 * reset button is enabled only while all three pass local checks. Tapping the code label sends a
 * GET tagged 1 and disables the label. A successful reply starts a 60-second TimeManager countdown
 * whose ticks relabel the label and re-enable it at zero. The reset button POSTs a request tagged
 * 2 with the password MD5-hashed. Both replies come back through requestJsonSucceed or
 * requestError and are routed by tag. A successful reset stores the phone and closes the screen,
 * and onDestroy cancels any running countdown.
 */
package c.huikaobah5.yitong.activity.users;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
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
import c.huikaobah5.yitong.http.requestEntity.FindPwdRequest;
import c.huikaobah5.yitong.http.responseEntity.BaseResponse;
import c.huikaobah5.yitong.interfaces.TimeInterface;
import c.huikaobah5.yitong.manager.TimeManager;
import c.huikaobah5.yitong.utils.LenthUtil;
import c.mylib.http.HttpUrlConstant;
import c.mylib.utils.MD5Util;
import c.mylib.utils.StringUtils;

/**
 * 忘记密码
 */
public class FindPwdActivity extends AppBaseActivity implements TimeInterface {

    private static final String TAG = "FindPwdActivity";

    /**
     * Label that requests the code; it also shows the countdown and is greyed out while a request
     * or countdown is in progress.
     */
    @BindView(R.id.act_findpwd_yanzheng_tv)
    TextView codeTv;
    @BindView(R.id.act_findpwd_phone_et)
    EditText phoneEt;
    @BindView(R.id.act_findpwd_yanzhengma_et)
    EditText codeEt;
    @BindView(R.id.act_findpwd_pwd_et)
    EditText passwordEt;
    @BindView(R.id.act_findpwd_btn_tv)
    TextView btnTv;


    @Override
    protected void init() {
        super.init();
        // The layout has to be set before ButterKnife.bind, because binding looks up every
        // annotated id in the current content view.
        setContentView(R.layout.act_find_pwd);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeManager stays null until a code request has succeeded, so the null check in
        // removeCallback covers screens that never started a countdown.
        removeCallback();
    }

    @OnClick({R.id.act_findpwd_btn_tv, R.id.act_findpwd_look_ll, R.id.act_findpwd_yanzheng_tv})
    public void onClick(View view) {
        // Every input is trimmed before use, and the action is chosen by the clicked view's id.
        switch (view.getId()){
            case R.id.act_findpwd_yanzheng_tv:
                getCode(phoneEt.getText().toString().trim());
                break;
            case R.id.act_findpwd_btn_tv:
                // findPwd does no validation of its own, so it relies on btnTv being enabled only
                // after initBtnEnable accepted all three fields.
                findPwd(phoneEt.getText().toString().trim(), codeEt.getText().toString().trim(), passwordEt.getText().toString().trim());
                break;
            case R.id.act_findpwd_look_ll:
                startH5();
                break;
        }
    }

    private void startH5(){
        Bundle bundle = new Bundle();
        // The agreement URL with a trailing "?" is passed to H5Activity under the key "webUrl".
        bundle.putString("webUrl", HttpUrlConstant.AGREEMENT+"?");
        startNextActivity(bundle, H5Activity.class);
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone){
        // An invalid number only shows a toast and leaves the label untouched.
        if (checkPhone(phone)){
            // Disabling the label first blocks duplicate requests. It is re-enabled by
            // requestError, by a failed reply, or when the countdown reaches zero.
            setCodeTvEnable(false);
            // The phone is appended unencoded, giving GET_CODE?phone=<digits>&type=2.
            String url = HttpUrlConstant.GET_CODE + "?phone="+phone+"&type=2";
            Log.d(TAG, "sendYanzheng: "+url);
            // Tag 1 sends the reply to initCodeJson on success, or to the tag-1 branch of
            // requestError.
            getOfOusWithToken(url, 1);
        }else {
            toast("请输入正确的手机号");
        }
    }

    /**
     * 找回密码
     */
    private void findPwd(String phone, String code, String password){
        // This progress dialog is dismissed in requestJsonSucceed under tag 2.
        showCustomProgress("正在重置密码");
        FindPwdRequest request = new FindPwdRequest();
        request.setMobilePhone(phone);
        request.setVerificationCode(code);
        // Only the password is hashed; the phone and the code are sent as typed.
        request.setPassword(MD5Util.md5Str(password));
        postOfOusWithToken(HttpUrlConstant.FIND_PWD, 2, getJsonStringByObject(request));
    }

    @OnTextChanged(value = R.id.act_findpwd_phone_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void phoneTextChanged(Editable editable){
        // The edited field's text is passed untrimmed, while the other two fields are read
        // trimmed.
        initBtnEnable(editable.toString(), codeEt.getText().toString().trim(), passwordEt.getText().toString().trim());
    }

    @OnTextChanged(value = R.id.act_findpwd_yanzhengma_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void codeTextChanged(Editable editable){
        initBtnEnable(phoneEt.getText().toString().trim(), editable.toString(), passwordEt.getText().toString().trim());
    }

    @OnTextChanged(value = R.id.act_findpwd_pwd_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void pwdTextChanged(Editable editable){
        initBtnEnable(phoneEt.getText().toString().trim(), codeEt.getText().toString().trim(), editable.toString());
    }

    private void initBtnEnable(String phone, String code, String password){
        // All three checks must pass, and the check runs again after any edit to any of the three
        // fields.
        if (checkPhone(phone) && checkCode(code) && checkPwd(password)){
            setBtnEnable(true);
        }else {
            setBtnEnable(false);
        }
    }

    /**
     * 设置重置密码按钮是否可以点击
     */
    private void setBtnEnable(boolean b){
        btnTv.setEnabled(b);
    }

    /**
     * 判断手机号是否合规
     */
    private boolean checkPhone(String phone){
        if (StringUtils.isPhone(phone)){
            return true;
        }
        return false;
    }

    /**
     * 判断验证码是否合规
     */
    private boolean checkCode(String code){
        // The code must have exactly CODE_LENTH characters.
        if (code.length() == LenthUtil.CODE_LENTH){
            return true;
        }
        return false;
    }

    /**
     * 判断密码是否合规
     */
    private boolean checkPwd(String pwd){
        // Both bounds are inclusive, so lengths of exactly PASSWORD_MIN_LENTH or
        // PASSWORD_MAX_LENTH are accepted.
        if (pwd.length() >= LenthUtil.PASSWORD_MIN_LENTH && pwd.length() <= LenthUtil.PASSWORD_MAX_LENTH){
            return true;
        }
        return false;
    }



    @Override
    public void requestJsonSucceed(int tag, String jsonString) {
        super.requestJsonSucceed(tag, jsonString);
        Log.d(TAG, "requestJsonSucceed: "+jsonString);
        // Tags other than 1 and 2 get only the superclass handling.
        switch (tag){
            case 1:
                initCodeJson(jsonString);
                break;
            case 2:
                // The dialog closes before parsing, so it goes away even when the body is empty.
                dissCustomProgress();
                initFindJson(jsonString);
                break;
        }
    }

    @Override
    public void requestError(int tag, String error) {
        super.requestError(tag, error);
        // Only the code request is handled here: the label is re-enabled so the user can retry.
        switch (tag){
            case 1:
                setCodeTvEnable(true);
                break;
        }
    }

    /**
     * 解析获取验证码json数据
     */
    private void initCodeJson(String jsonString){
        // A null or empty body counts as failure, so the label is re-enabled and no countdown
        // starts.
        if (jsonString != null && !jsonString.equals("")){
            BaseResponse response = getTByJsonString(jsonString, BaseResponse.class);
            // Only a 200 result starts the countdown, and the label stays disabled until a tick
            // reports zero.
            if (response.code200()) {
                startTime();
            }else {
                setCodeTvEnable(true);
            }
        }else {
            setCodeTvEnable(true);
        }
    }


    /**
     * 解析重置密码之后json数据
     */
    private void initFindJson(String jsonString){
        if (jsonString != null && !jsonString.equals("")){
            BaseResponse response = getTByJsonString(jsonString, BaseResponse.class);
            // The server message is shown whether or not the reset succeeded.
            toast(response.getMessage());
            if (response.code200()){
                String phone = phoneEt.getText().toString().trim();
                // On success the trimmed phone is saved with an empty password before the screen
                // closes.
                userInfoUtil.saveLoginInfo(phone, "");
                finish();
            }
        }
    }

    /**
     * 设置是否可以点击验证码按钮
     */
    private void setCodeTvEnable(boolean b){
        codeTv.setEnabled(b);
        codeTv.setTextColor(b ? getResources().getColor(R.color.a_5569FF) : getResources().getColor(R.color.a_9c9c9c));
    }

    /**
     * 判断是否可以点击验证码按钮,并且显示剩余时间
     */
    private void setTimeTv(boolean checkTime, int i){
        // The label is enabled exactly when the countdown has finished. For example, a tick of 45
        // gives a disabled label reading "45s后重新发送", and a tick of 0 gives an enabled label
        // reading "发送验证码".
        setCodeTvEnable(checkTime);
        codeTv.setText(checkTime ? "发送验证码" : i+ "s后重新发送");
    }


    private TimeManager timeManager;
    /**
     * Countdown length handed to TimeManager.
     */
    private static final int ENABLE_TIME = 60;
    @Override
    public void time(int i) {
        // Both this TimeInterface callback and the lambda passed in startTime end in initTimeTv.
        initTimeTv(i);
    }

    private void startTime(){
        // The result of startSendTime is kept in timeManager so that onDestroy can call removeCall
        // on it.
        timeManager = new TimeManager(context, ENABLE_TIME, this::initTimeTv).startSendTime();
    }

    private void removeCallback(){
        if (timeManager != null){
            timeManager.removeCall();
        }
    }

    private void initTimeTv(int i){
        setTimeTv(checkTime(i), i);
    }

    private boolean checkTime(int time){
        // Zero or a negative count both mean the countdown is over.
        return time <= 0;
    }
}
