/*
 * Version check reply: the BaseResponse code and message plus a VersionEntity as data, null until
 * set.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：版本检查返回
 */
public class VersionResponse extends BaseResponse implements Serializable {
    private VersionEntity data;

    public VersionEntity getData() {
        return data;
    }

    public void setData(VersionEntity data) {
        this.data = data;
    }
}
