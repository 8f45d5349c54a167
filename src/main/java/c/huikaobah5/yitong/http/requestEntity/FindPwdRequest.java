/*
 * Holds the phone number, the code sent to it and the new password for a password reset. The class
 * does no hashing itself, so the password has to be hashed before setPassword is called.
 */
package c.huikaobah5.yitong.http.requestEntity;

import java.io.Serializable;

/**
 * 描述：找回密码参数，password为MD5
 */
public class FindPwdRequest implements Serializable {
    private String mobilePhone;
    private String verificationCode;
    private String password;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
