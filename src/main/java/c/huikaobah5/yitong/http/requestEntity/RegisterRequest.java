/*
 * Serializable registration request holding four strings, mobile phone, password, invite code and
 * verification code, each with a plain getter and setter.
 */
package c.huikaobah5.yitong.http.requestEntity;

import java.io.Serializable;

/**
 * 描述：注册参数
 */
public class RegisterRequest implements Serializable {

    /**
     * MobilePhone : string
     * Password : string
     * InviteCode : string
     * VerificationCode : string
     */

    private String MobilePhone;
    private String Password;
    private String InviteCode;
    private String VerificationCode;

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * Setters store values as given; nothing in this class rejects null or empty input, so any
     * checks on phone, password or codes must happen before it is filled.
     */
    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String InviteCode) {
        this.InviteCode = InviteCode;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String VerificationCode) {
        this.VerificationCode = VerificationCode;
    }
}
