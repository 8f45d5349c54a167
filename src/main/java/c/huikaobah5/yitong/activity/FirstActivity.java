/*
 * Splash screen. If a phone and password are stored, it first tries a login. In every case (login
 * success, login failure, or nothing stored) it opens HomeActivity one second later. The delay
 * runs through a Handler runnable that onDestroy cancels, so leaving the screen early does not
 * start HomeActivity afterwards.
 */
package c.huikaobah5.yitong.activity;

import android.os.Handler;

import c.huikaobah5.yitong.R;

public class FirstActivity extends AppBaseActivity {

    private Handler handler = new Handler();
    private int time = 0;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_first);
        /*如果本地存在登录信息，直接登录*/
        if (!userInfoUtil.getPhone().equals("") && !userInfoUtil.getPassword().equals("")) {
            logIn();
        } else {
            loginBack();
        }
    }

    @Override
    public void loginSucceed(String phone, String password) {
        super.loginSucceed(phone, password);
        loginBack();
    }

    @Override
    public void loginFaild(String mess) {
        super.loginFaild(mess);
        loginBack();
    }

    private void loginBack() {
        // Delay of 1000 ms before startHome runs on the main thread's handler.
        handler.postDelayed(runnable, 1000L);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startHome();
        }
    };

    private void startHome(){
        startNextActivity(HomeActivity.class,true);
    }

    @Override
    protected void onDestroy() {
        if (handler!=null&&runnable!=null){
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
