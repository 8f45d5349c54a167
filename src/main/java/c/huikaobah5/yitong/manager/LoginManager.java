/*
 * Sends a login request and reports the outcome. login keeps the phone and password, then
 * startLogin posts a JSON body with the password MD5-hashed, tagged with request code 1, with this
 * object as the HTTP callback. A code-1 reply is parsed: on a 200 code the user record is saved
 * through the user-info helper and loginSucceed fires; a non-200 reply or a local or network error
 * clears the stored user info and passes the message to loginFaild.
 */
package c.huikaobah5.yitong.manager;

import android.content.Context;
import android.util.Log;

import c.huikaobah5.yitong.http.requestEntity.LoginRequest;
import c.huikaobah5.yitong.http.responseEntity.LoginResponse;
import c.huikaobah5.yitong.http.responseEntity.UserInfo;
import c.huikaobah5.yitong.interfaces.LoginStatusInterface;
import c.huikaobah5.yitong.utils.UserInfoUtil;
import c.mylib.http.HttpUrlConstant;
import c.mylib.http.OKhttpHandler;
import c.mylib.http.OkHttpInterface;
import c.mylib.utils.MD5Util;
import c.mylib.utils.SharedPreferencesUtil;

import com.alibaba.fastjson.JSON;

/**
 * 描述：登录接口
 */
public class LoginManager implements OkHttpInterface {

    private Context context;
    private static LoginManager loginManager;
    private OKhttpHandler oKhttpHandler;
    private static final String TAG = "LoginManager";
    private String phone;
    private String password;

    private SharedPreferencesUtil sharedPreferencesUtil;


    /**
     * Only one listener is held; setting a new one replaces the last, and with none set results go
     * unreported.
     */
    private LoginStatusInterface loginStatusInterface;

    /**
     * Creates the shared instance on the first call only; later calls return it and ignore the new
     * context, handler and preferences.
     */
    public static LoginManager getInstance(Context context, OKhttpHandler oKhttpHandler, SharedPreferencesUtil sharedPreferencesUtil){
        if (loginManager==null){
            loginManager = new LoginManager(context, oKhttpHandler,sharedPreferencesUtil);
        }

        return loginManager;
    }

    public LoginManager(Context context, OKhttpHandler oKhttpHandler, SharedPreferencesUtil sharedPreferencesUtil) {
        this.context = context;
        this.oKhttpHandler = oKhttpHandler;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }


    public LoginManager setLoginStatusInterface(LoginStatusInterface loginStatusInterface) {
        this.loginStatusInterface = loginStatusInterface;

        return loginManager;
    }

    /**
     * 登录接口
     * @param phone
     * @param password
     * @param isRemember
     */
    public void login(final String phone, final String password, final boolean isRemember){
        // Kept so loginSucceed can hand back the raw phone and password, not the hashed one.
        this.phone = phone;
        this.password = password;
        startLogin(phone, password);
    }

    private void startLogin(String phone, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginName(phone);
        loginRequest.setPassword(MD5Util.md5Str(password));
        Log.d(TAG, "startLogin");
        Log.d(TAG, "startLogin: "+HttpUrlConstant.LOGIN);
        // Request code 1 routes the reply to initJson in requestJsonSucceed.
        oKhttpHandler.postOKhttpOus("Authorization","Bearer ",HttpUrlConstant.LOGIN,1,this, JSON.toJSONString(loginRequest));
    }


    @Override
    public void requestJsonSucceed(int requestCode, String json) {
        Log.d(TAG, "requestJsonSucceed: "+requestCode);
        switch (requestCode) {
            case 1://登录返回
                initJson(json);
                break;
            default:

                break;
        }

    }

    @Override
    public void requestJsonErrorForLocal(int requestCode, String json) {
        Log.d(TAG, "requestJsonErrorForLocal: "+json);
        setInterfaceFaild(json);
    }

    @Override
    public void requestJsonErrorForInternet(int requestCode, String json) {
        Log.d(TAG, "requestJsonErrorForInternet: "+json);
        setInterfaceFaild(json);
    }

    private void initJson(String json){
        // A null or empty body returns without calling either callback, so the listener hears
        // nothing.
        if (json==null||json.equals(""))return;
        LoginResponse loginResponse = JSON.parseObject(json, LoginResponse.class);
        // The user info is saved before loginSucceed, so a listener reading it there finds the new
        // record.
        if (loginResponse.code200()){
            saveUserInfo(loginResponse.getData());
            setInterfaceSucceed();
        }else {
            setInterfaceFaild(loginResponse.getMessage());
        }
    }

    private void saveUserInfo(UserInfo userInfo){
        UserInfoUtil.getInstance(context,sharedPreferencesUtil).setUserInfo(userInfo);
    }


    private boolean interfaceNoNull(){
        if (loginStatusInterface!=null)return true;
        return false;
    }

    private void setInterfaceSucceed(){
        if (interfaceNoNull())loginStatusInterface.loginSucceed(phone,password);

    }

    private void setInterfaceFaild(String message){
        // Clears the saved user info before the listener is told.
        UserInfoUtil.getInstance(context,sharedPreferencesUtil).clearUserInfo();
        if (interfaceNoNull())loginStatusInterface.loginFaild(message);
    }
}
