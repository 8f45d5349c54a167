/*
 * System information reply data; it carries only the phone number the class comment names, as a
 * string.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：系统信息，phone为客服电话
 */
public class SystemEntity implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
