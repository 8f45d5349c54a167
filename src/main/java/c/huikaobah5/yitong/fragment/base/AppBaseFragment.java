/*
 * Fragment base that adds login state to the library fragment: init builds the user-info helper,
 * the login checks and user getter read from it, and both token requests put the stored token,
 * prefixed with "Bearer ", into the inherited token field before handing off to the parent
 * request. init must have run first, since userInfoUtil is null until then.
 */
package c.huikaobah5.yitong.fragment.base;

import c.huikaobah5.yitong.http.responseEntity.UserInfo;
import c.huikaobah5.yitong.utils.UserInfoUtil;
import c.mylib.base.BaseFragment;

public class AppBaseFragment extends BaseFragment {
    protected UserInfoUtil userInfoUtil;

    @Override
    protected void init() {
        super.init();
        // Runs after super.init(), passing the inherited context and sharedPreferencesUtil as they
        // stand then.
        userInfoUtil = UserInfoUtil.getInstance(context,sharedPreferencesUtil);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 是否登录
     * @return
     */
    protected boolean isLogin(){

        return userInfoUtil.isLogined();
    }

    /**
     * 是否登录
     * @return
     */
    protected boolean isLogined(){

        return userInfoUtil.isLogined();
    }

    /**
     * 拿到用户信息
     * @return
     */
    protected UserInfo getUserInfo(){
        return  userInfoUtil.getUserInfo();
    }


    @Override
    protected void getOfOusWithToken(String url, int requestCode) {
        // Set on every call so the parent request sees the token stored now, not one left from an
        // earlier call.
        token = "Bearer "+userInfoUtil.getToken();
        super.getOfOusWithToken(url, requestCode);
    }

    @Override
    protected void postOfOusWithToken(String url, int requestCode, String json) {
        token = "Bearer "+userInfoUtil.getToken();
        super.postOfOusWithToken(url, requestCode, json);
    }
}
