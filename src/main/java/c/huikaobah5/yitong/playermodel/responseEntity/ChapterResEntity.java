/*
 * Response wrapper that adds one SiteCourseListEntity payload, read and written through getData
 * and setData, to the BaseResponse fields, and is Serializable.
 */
package c.huikaobah5.yitong.playermodel.responseEntity;

import c.huikaobah5.yitong.http.responseEntity.BaseResponse;

import java.io.Serializable;

/**
 * 章节列表
 */
public class ChapterResEntity extends BaseResponse implements Serializable{
    private SiteCourseListEntity data;

    public SiteCourseListEntity getData() {
        return data;
    }

    public void setData(SiteCourseListEntity data) {
        this.data = data;
    }
}
