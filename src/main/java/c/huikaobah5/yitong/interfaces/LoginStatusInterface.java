/*
 * Login result callbacks: success gets the phone and password as entered, failure a message.
 */
package c.huikaobah5.yitong.interfaces;

public interface LoginStatusInterface {

    /**
     * 登录成功返回
     */
    void loginSucceed(String phone,String password);

    /**
     * 登录失败返回
     */
    void loginFaild(String message);
}
