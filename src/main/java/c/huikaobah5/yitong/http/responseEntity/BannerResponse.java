/*
 * Response wrapper that adds a banner list payload in data on top of what BaseResponse provides.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

public class BannerResponse extends BaseResponse implements Serializable {


    /**
     * Data : {}
     */

    private BannerListInfo data;

    public BannerListInfo getData() {
        return data;
    }

    public void setData(BannerListInfo data) {
        this.data = data;
    }
}
