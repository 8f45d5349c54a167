/*
 * Response wrapper shaped like ChapterResEntity: BaseResponse fields plus a SiteCourseListEntity
 * kept in data.
 */
package c.huikaobah5.yitong.playermodel.responseEntity;

import c.huikaobah5.yitong.http.responseEntity.BaseResponse;

import java.io.Serializable;

public class SiteCourseResponse extends BaseResponse implements Serializable {
    private SiteCourseListEntity data;

    public SiteCourseListEntity getData() {
        return data;
    }

    public void setData(SiteCourseListEntity data) {
        this.data = data;
    }
}
