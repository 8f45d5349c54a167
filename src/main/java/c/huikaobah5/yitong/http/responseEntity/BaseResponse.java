/*
 * Outer part of an API reply: a numeric code and a message. LoginResponse and VersionResponse
 * extend it with their own data.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：接口返回的外层，data由子类声明
 */
public class BaseResponse implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 请求是否成功
     */
    public boolean code200() {
        // Only exactly 200 is success; 0, the value before a code is set, returns false.
        return code == 200;
    }
}
