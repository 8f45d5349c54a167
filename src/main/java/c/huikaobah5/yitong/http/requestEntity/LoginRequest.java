/*
 * Serializable login body with a login name and password; LoginManager sets the phone as the name
 * and an MD5 digest as the password, then sends it as JSON.
 */
package c.huikaobah5.yitong.http.requestEntity;

import java.io.Serializable;

/**
 * 描述：登录参数
 */
public class LoginRequest implements Serializable {
    private String LoginName;
    private String Password;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
