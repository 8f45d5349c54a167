/*
 * Base activity that adds login state, bearer-token requests and an app update check to
 * BaseActivity. init creates the UserInfoUtil instance that the token, login and user getters all
 * read, so none of them may run before init. The token-carrying get and post overrides set the
 * inherited token field to "Bearer " plus the stored token and then delegate to the parent. Login
 * goes through the shared LoginManager with this activity as listener, and success saves the phone
 * and password. getVersion posts with request code 10001, which requestJsonSucceed routes to
 * updateVersion.
 */
package c.huikaobah5.yitong.activity;

import android.content.pm.PackageInfo;
import android.util.Log;

import c.huikaobah5.yitong.http.requestEntity.VersionRequest;
import c.huikaobah5.yitong.http.responseEntity.UserInfo;
import c.huikaobah5.yitong.http.responseEntity.VersionResponse;
import c.huikaobah5.yitong.interfaces.LoginStatusInterface;
import c.huikaobah5.yitong.manager.LoginManager;
import c.huikaobah5.yitong.manager.UpdateManager;
import c.huikaobah5.yitong.utils.UserInfoUtil;
import c.mylib.base.BaseActivity;
import c.mylib.http.HttpUrlConstant;
import c.mylib.utils.AppUtil;

/**
  *    app 基础 类
  */
public class AppBaseActivity extends BaseActivity implements LoginStatusInterface {

    protected UserInfoUtil userInfoUtil;

    private static final String TAG = "AppBaseActivity";

    @Override
    protected void init() {
        super.init();
        // Must run before any request or login helper, since they all read userInfoUtil.
        userInfoUtil = UserInfoUtil.getInstance(context, sharedPreferencesUtil);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /****
     * get请求 并且带有 token
     * */
    @Override
    protected void getOfOusWithToken(String url, int requestCode) {
        // Rebuilt on every call from the stored token, so a token saved by a later login is used;
        // it goes into the inherited field before delegating.
        token = "Bearer "+userInfoUtil.getToken();
        super.getOfOusWithToken(url, requestCode);
    }

    /****
     * post请求 并且带有 token
     * */
    @Override
    protected void postOfOusWithToken(String url, int requestCode, String bodyRequestJson) {
        token = "Bearer "+userInfoUtil.getToken();
        super.postOfOusWithToken(url, requestCode, bodyRequestJson);
    }

    protected  boolean isLogined(){
       return  userInfoUtil.isLogined();
    }

    protected String getToken(){
        return userInfoUtil.getToken();
    }

    protected UserInfo getUserInfo(){
        return userInfoUtil.getUserInfo();
    }

    private LoginManager initLoginManager(){
        // Returns the shared LoginManager; each login call sets this activity as its listener
        // again.
        return LoginManager.getInstance(context, oKhttpHandler, sharedPreferencesUtil);
    }

    protected void loginIn(String phoneStr,String pwdStr,boolean jiedou){

        initLoginManager()
                .setLoginStatusInterface( AppBaseActivity.this)
                .login(phoneStr, pwdStr,jiedou);
    }

    protected void logIn(){

        // Logs in again with the phone and password that saveLoginInfo stored, passing false as
        // the third argument.
        initLoginManager()
                .setLoginStatusInterface( AppBaseActivity.this)
                .login(userInfoUtil.getPhone(), userInfoUtil.getPassword(),false);
    }

    @Override
    public void loginFaild(String content) {

    }

    @Override
    public void loginSucceed(String phoneStr,String pwdStr) {
        // Only credentials are saved here; loginFaild does nothing, so a failed login leaves
        // stored data unchanged.
        saveLoginInfo(phoneStr,pwdStr);
    }

    private void saveLoginInfo(String phoneStr,String pwdStr) {
        userInfoUtil.saveLoginInfo(phoneStr, pwdStr);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 检查版本更新
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 检查App版本更新
     *
     * */

    protected void getVersion(){

        VersionRequest versionRequest =new VersionRequest();
        versionRequest.setType(0);
        Log.d(TAG, "getVersion: "+getJsonStringByObject(versionRequest));
        String versionUrl = HttpUrlConstant.APPVERSION;
        Log.d(TAG, "getVersion: "+versionUrl);
        // 10001 is the request code that requestJsonSucceed matches to send the reply to
        // updateVersion.
        postOfOusWithToken(versionUrl,10001, getJsonStringByObject(versionRequest));

    }

    @Override
    public void requestJsonSucceed(int requestCode, String response) {
        super.requestJsonSucceed(requestCode, response);
        // The parent handles every code first; only 10001 gets extra handling, and other codes
        // fall through.
        switch (requestCode){

            case 10001:
                Log.d(TAG, "requestJsonSucceed: "+response);
                updateVersion(response);
                break;
        }
    }

    @Override
    public void requestError(int requestCode, String exception) {
        super.requestError(requestCode, exception);
        Log.d(TAG, "requestError: "+exception);

    }

    private void updateVersion(String response){
        // Parsing and the package lookup sit in one try, so any exception, such as missing data,
        // is only logged.
        try {

            VersionResponse versionResponse = getTByJsonString(response, VersionResponse.class);
            final PackageInfo info = AppUtil.getPackageInfo(getApplicationContext());
            // A null or non-200 reply is ignored without a message.
            if (versionResponse != null &&  versionResponse.code200()){
                // Example: server version code 12 against installed 11 passes the download URL,
                // the need-update flag and the note to UpdateManager; equal or lower does nothing.
                if (versionResponse.getData().getVersionCode() > info.versionCode)
                    new UpdateManager(context,versionResponse.getData().getDownloadUrl())
                            .checkUpdateInfo(versionResponse.getData().isNeedUpdate(),versionResponse.getData().getNote());
            }
        }catch (Exception e){
            Log.e(TAG, "updateVersion: ", e);
        }

    }

}
