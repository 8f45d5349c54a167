/*
 * Runs the sign-up screen. Edits to the phone, code or password fields re-check the whole form and
 * enable the register button only when all three checks pass. The send-code button requests an SMS
 * code and, on success, drives a countdown label. The register button posts a request with the
 * password hashed. Both requests report back through requestJsonSucceed and requestError, told
 * apart by the tag sent with each: 1 for the code and 2 for registration. timeManager is set only
 * after a successful code response and is released on a code error and in onDestroy.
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
import c.huikaobah5.yitong.http.requestEntity.RegisterRequest;
import c.huikaobah5.yitong.http.responseEntity.BaseResponse;
import c.huikaobah5.yitong.http.responseEntity.RegisterResponse;
import c.huikaobah5.yitong.interfaces.TimeInterface;
import c.huikaobah5.yitong.manager.TimeManager;
import c.huikaobah5.yitong.utils.LenthUtil;
import c.mylib.http.HttpUrlConstant;
import c.mylib.utils.MD5Util;
import c.mylib.utils.StringUtils;

public class RegisterActivity extends AppBaseActivity implements TimeInterface {

    private static final String TAG = "RegisterActivity";

    @BindView(R.id.act_register_phone_et)
    EditText phoneEt;
    @BindView(R.id.act_register_yanzheng_tv)
    TextView yanzhengTv;
    @BindView(R.id.act_register_yanzhengma_et)
    EditText yanzhengEt;
    @BindView(R.id.act_register_pwd_et)
    EditText passwordEt;
    @BindView(R.id.act_register_btn_tv)
    TextView registerTv;

    private TimeManager timeManager;
    /**
     * Starting value, in seconds, given to TimeManager for the resend countdown shown on
     * yanzhengTv.
     */
    private static final int ENABLE_TIME = 60;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_register);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the TimeManager to drop its callback so the label is no longer driven once the
        // activity is destroyed.
        removeCallback();
    }

    private void removeCallback() {
        // timeManager is created only in startTime, so it stays null until a code request has
        // succeeded.
        if (timeManager != null) {
            timeManager.removeCall();
        }
    }

    @OnClick({R.id.act_register_yanzheng_tv, R.id.act_register_btn_tv, R.id.act_register_has_tv,R.id.act_register_look_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_register_has_tv:
                finish();
                break;
            case R.id.act_register_yanzheng_tv:
                sendYanzheng();
                break;
            case R.id.act_register_btn_tv:
                register();
                break;
            case R.id.act_register_look_ll:
                startH5();
                break;
        }
    }

    private void startH5() {
        Bundle bundle = new Bundle();
        // The agreement address gets a trailing "?" and is passed to H5Activity under the "webUrl"
        // key.
        bundle.putString("webUrl", HttpUrlConstant.AGREEMENT + "?");
        startNextActivity( bundle, H5Activity.class);
    }

    //发送验证码
    private void sendYanzheng() {
        //不可点击
        setTimeTvEnable(false);

        //判断手机号是否是正确的
        if (StringUtils.isPhone(phoneEt.getText().toString().trim())) {

            //正常发送验证码
            String url = HttpUrlConstant.GET_CODE + "?phone=" + phoneEt.getText().toString().trim() + "&type=1";
            Log.d(TAG, "sendYanzheng: " + url);
            // Tag 1 sends the reply to initCodeJson or to requestError case 1. The send button
            // stays disabled until one of those re-enables it or starts the countdown.
            getOfOusWithToken(url, 1);
        } else {
            //发吐司
            toast("请输入正确的手机号");
            // An invalid number never reaches the network, so the button disabled above must be
            // turned back on here.
            setTimeTvEnable(true);
        }
    }

    //注册
    private void register() {

        //按钮不可点击
        setBtnEnable(false);

        //bean
        RegisterRequest registerRequest=new RegisterRequest();
        // All fields are trimmed. Only the MD5 digest of the password is posted, and the invite
        // code is always empty.
        registerRequest.setMobilePhone(phoneEt.getText().toString().trim());
        registerRequest.setPassword(MD5Util.md5Str(passwordEt.getText().toString().trim()));
        registerRequest.setVerificationCode(yanzhengEt.getText().toString().trim());
        registerRequest.setInviteCode("");

        Log.d(TAG, "register: http://app.example/api/ELogin/Register");
        // Tag 2 pairs this post with initRegisterJson. The button disabled above stays off until
        // requestJsonSucceed or requestError case 2 turns it back on.
        postOfOusWithToken(HttpUrlConstant.REGISTER, 2, getJsonStringByObject(registerRequest));
    }

    @Override
    public void requestJsonSucceed(int type, String json) {
        super.requestJsonSucceed(type, json);
        Log.d(TAG, "requestJsonSucceed: "+json);
        switch (type) {
            case 1:
                initCodeJson(json);
                break;
            case 2:
                // Re-enabled before parsing so the user can retry whatever came back, including an
                // empty body.
                setBtnEnable(true);
                initRegisterJson(json);
                break;
        }
    }

    private void initCodeJson(String json) {
        // A null or empty body counts as failure: the send button comes back and no countdown
        // starts.
        if (json == null || json.equals("")) {
            setTimeTvEnable(true);
        }else{

            BaseResponse baseResponse=getTByJsonString(json,BaseResponse.class);
            // Only a 200 code starts the countdown, which keeps the button disabled until the
            // count reaches zero.
            if (baseResponse.code200()){
                startTime();
            }else {
                setTimeTvEnable(true);
            }
        }
    }

    private void initRegisterJson(String json) {
        if (json == null || json.equals("")) {
            // An empty body shows nothing. Otherwise the server message is toasted whether or not
            // registration succeeded.
            return;
        }else{

            RegisterResponse registerResponse=getTByJsonString(json,RegisterResponse.class);
            toast(registerResponse.getMessage());
            // Success needs both a 200 code and a true data flag. Then the phone is stored with an
            // empty second value and the screen closes.
            if (registerResponse.code200() && registerResponse.isData()){
                userInfoUtil.saveLoginInfo(phoneEt.getText().toString().trim(),"");
                finish();
            }
        }
    }

    @Override
    public void requestError(int type, String error) {
        super.requestError(type, error);
        Log.d(TAG, "requestError: "+error);
        switch (type) {
            case 1:
                setTimeTvEnable(true);
                // Also removes any countdown callback left from an earlier successful send.
                removeCallback();
                break;
            case 2:
                setBtnEnable(true);
                break;
        }
    }

    private void startTime() {
        // Each tick reaches initTimeTv through the lambda. The returned TimeManager is kept so
        // removeCallback can reach it later.
        timeManager = new TimeManager(context, ENABLE_TIME, time -> initTimeTv(time)).startSendTime();
    }

    @OnTextChanged(value = R.id.act_register_phone_et,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void phoneTextChange(Editable editable) {
        // Each watcher passes its own new text and reads the other two fields, so any edit
        // re-checks the whole form.
        checkInfo(editable.toString().trim(), yanzhengEt.getText().toString(), passwordEt.getText().toString());
    }

    @OnTextChanged(value = R.id.act_register_yanzhengma_et,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void yanzhengTextChange(Editable editable) {
        checkInfo(phoneEt.getText().toString().trim(), editable.toString().trim(), passwordEt.getText().toString());
    }

    @OnTextChanged(value = R.id.act_register_pwd_et,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void pwdTextChange(Editable editable) {
        checkInfo(phoneEt.getText().toString(), yanzhengEt.getText().toString(), editable.toString().trim());
    }

    private void setBtnEnable(boolean enable) {
        registerTv.setEnabled(enable);
    }

    private void checkInfo(String phone, String code, String pwd) {
        // Example: a valid phone and a code of exactly CODE_LENTH characters, with a password
        // shorter than PASSWORD_MIN_LENTH, still disable the button.
        if (StringUtils.isPhone(phone) && checkYanzheng(code) && checkPwd(pwd)) {
            setBtnEnable(true);
        }else {
            setBtnEnable(false);
        }
    }

    private boolean checkYanzheng(String code) {
        // Only the length is checked, and it must match exactly.
        return code.trim().length() == LenthUtil.CODE_LENTH;
    }

    private boolean checkPwd(String pwd) {
        // Both bounds are inclusive and measured after trimming.
        return pwd.trim().length() >= LenthUtil.PASSWORD_MIN_LENTH
                && pwd.trim().length() <= LenthUtil.PASSWORD_MAX_LENTH;
    }

    @Override
    public void time(int time) {
        initTimeTv(time);
    }

    private void initTimeTv(int time) {
        setTimeTv(checkTime(time), time);
    }

    private void setTimeTv(boolean enable,int time) {
        setTimeTvEnable(enable);
        // Example: time 59 gives a disabled label reading "59s后重新发送". Time 0 or less re-enables
        // the button with the send text.
        String str=enable?"发送验证码":time+"s后重新发送";
        yanzhengTv.setText(str);
    }

    private  void setTimeTvEnable(boolean enable){
        // Colour and enabled state always change together, and every path that blocks or frees the
        // send button goes through here.
        yanzhengTv.setTextColor(getResources().getColor(enable? R.color.a_5569FF :R.color.a_9c9c9c));
        yanzhengTv.setEnabled(enable);
    }

    private boolean checkTime(int time) {
        // Zero and every negative value count as finished.
        return time <= 0;
    }
}
