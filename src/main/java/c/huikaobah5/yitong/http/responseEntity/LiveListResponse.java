/*
 * Response wrapper whose data holds a live category list entity, on top of BaseResponse.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

public class LiveListResponse extends BaseResponse implements Serializable {

    public LiveCategoryListEntity getData() {
        return data;
    }

    public void setData(LiveCategoryListEntity data) {
        this.data = data;
    }

    private LiveCategoryListEntity data;


}
