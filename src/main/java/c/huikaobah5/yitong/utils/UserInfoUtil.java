/*
 * Keeps the user's profile in SharedPreferences as JSON, together with a logining flag and the
 * saved phone and password. One instance lives in a static field, and getInstance uses its
 * arguments only on the first call. Profile getters read a cached UserInfo that getUserInfo and
 * getToken refresh from storage; phone, password and login state are read from preferences on each
 * call.
 */
package c.huikaobah5.yitong.utils;

import android.content.Context;
import android.util.Log;

import c.huikaobah5.yitong.http.responseEntity.UserInfo;
import c.mylib.utils.SharedPreferencesUtil;

import com.alibaba.fastjson.JSON;

public class UserInfoUtil {
    private static final String TAG = UserInfoUtil.class.getSimpleName();

    private SharedPreferencesUtil sharedPreferencesUtil;
    private Context context;
    public static UserInfoUtil userInfoUtil;
    private UserInfo userInfo;

    public static UserInfoUtil getInstance(Context context, SharedPreferencesUtil sharedPreferencesUtil) {
        if (userInfoUtil == null) {
            userInfoUtil = new UserInfoUtil(context, sharedPreferencesUtil);
        }
        return userInfoUtil;
    }

    private UserInfoUtil(Context context, SharedPreferencesUtil sharedPreferencesUtil) {
        this.context = context;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        getUserInfo();
    }

    public UserInfoUtil setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Unlike saveUser, this also sets the logining flag to true.
        saveUserInfo();
        return userInfoUtil;
    }

    private void saveUserInfo() {
        Log.d(TAG, "saveUserInfo");
        saveUser(userInfo);
        sharedPreferencesUtil.saveData("logining", true);
    }

    public void saveUser(UserInfo userInfo) {
        this.userInfo = userInfo;
        sharedPreferencesUtil.saveData("userInfo", JSON.toJSONString(userInfo));
    }

    public void clearUserInfo() {
        sharedPreferencesUtil.saveData("logining", false);
        // The phone is kept while profile and password are blanked. The cached userInfo becomes
        // null, so profile getters return empty strings until getUserInfo reloads it.
        sharedPreferencesUtil.saveData("userInfo", "");
        sharedPreferencesUtil.saveData("password", "");
        userInfo = null;
    }

    public UserInfo getUserInfo() {
        String uString = (String) sharedPreferencesUtil.getData("userInfo", "");
        // An empty stored string yields a fresh UserInfo. If parsing returns null, the field stays
        // null but the caller still gets a new empty object.
        if (uString.equals("")) {
            userInfo = new UserInfo();
        } else {
            userInfo = JSON.parseObject(uString, UserInfo.class);
        }
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public boolean isLogined() {
        return (boolean) sharedPreferencesUtil.getData("logining", false);
    }

    public String getToken() {
        // Reloads first, so the token matches the most recently saved profile.
        getUserInfo();
        return userInfo != null ? userInfo.getToken() : "";
    }

    public String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }

    public String getHeadPoto() {
        return userInfo != null ? userInfo.getHeadPhoto() : "";
    }

    public String getPosition() {
        return userInfo != null ? userInfo.getPosition() : "";
    }

    public String getEmail() {
        return userInfo != null ? userInfo.getEmail() : "";
    }

    public String getRemark() {
        return userInfo != null ? userInfo.getRemark() : "";
    }

    public String getCardNo() {
        return userInfo != null ? userInfo.getCardNo() : "";
    }

    public String getPhone() {return (String) sharedPreferencesUtil.getData("phone", "");}

    public String getPassword() {return (String) sharedPreferencesUtil.getData("password", "");}

    public void saveLoginInfo(String phone, String password) {
        sharedPreferencesUtil.saveData("phone", phone);
        sharedPreferencesUtil.saveData("password", password);
    }
}
