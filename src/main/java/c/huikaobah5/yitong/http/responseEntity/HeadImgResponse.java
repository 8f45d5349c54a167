/*
 * Response wrapper whose data holds the head-image result entity, on top of what BaseResponse
 * provides.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

public class HeadImgResponse extends BaseResponse implements Serializable {

    /**
     * ImgUrl : string
     */

    private HeadImgEntity data;

    public HeadImgEntity getData() {
        return data;
    }

    public void setData(HeadImgEntity data) {
        this.data = data;
    }
}
