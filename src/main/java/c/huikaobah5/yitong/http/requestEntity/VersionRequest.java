/*
 * Version check request with only the platform type; an unset int is 0, the Android value.
 */
package c.huikaobah5.yitong.http.requestEntity;

import java.io.Serializable;

/**
 * 描述：版本检查参数，type 0 = Android
 */
public class VersionRequest implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
