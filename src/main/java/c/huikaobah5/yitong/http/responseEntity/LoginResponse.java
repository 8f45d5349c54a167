/*
 * Login reply: the BaseResponse code and message plus the logged-in user's UserInfo as data.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：登录返回
 */
public class LoginResponse extends BaseResponse implements Serializable {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
