/*
 * One live session: id, name, start time as text, a numeric status with its display text, and a
 * cover URL. status has a setter but no getter, so outside code reads it only through showPlay.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：直播，id为liveId。status: 0 未开始，1 直播中，2 可回放
 */
public class LiveEntity implements Serializable {
    private String id;
    private String name;
    private String beginTimeStr;
    /**
     * Defaults to 0 until set, which makes showPlay false; a value outside 0 to 2 is also treated
     * as not playable.
     */
    private int status;
    private String statusStr;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * 是否显示播放按钮：直播中或可回放。Not a getter name, so fastjson leaves it out.
     */
    public boolean showPlay() {
        // Example: status 1 or 2 returns true; status 0, or an unknown value such as 3, returns
        // false.
        return status == 1 || status == 2;
    }
}
