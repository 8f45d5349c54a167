package c.huikaobah5.yitong.playermodel.responseEntity;

import c.huikaobah5.yitong.http.responseEntity.BaseResponse;

import java.io.Serializable;

/**
 * 章节列表
 */
public class ChapterResEntity extends BaseResponse implements Serializable{
    private ChapterListEntity data;

    public ChapterListEntity getData() {
        return data;
    }

    public void setData(ChapterListEntity data) {
        this.data = data;
    }
}
