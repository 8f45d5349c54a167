/*
 * One course in a package's course list: id, name and its SiteVideoInfo videos, plus playing and
 * lastStudy flags, the same pair that SiteVideoInfo carries for a single video.
 */
package c.huikaobah5.yitong.playermodel.responseEntity;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：课程及其视频，playing为客户端状态
 */
public class SiteCourseEntity implements Serializable {
    private String id;
    private String name;
    /**
     * Starts as an empty ArrayList, so it reads as empty before setItems; setItems(null) can still
     * make it null.
     */
    private List<SiteVideoInfo> items = new ArrayList<>();
    /**
     * Client state per the class comment: false until the client sets it.
     */
    private boolean playing;
    private boolean lastStudy;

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

    public List<SiteVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<SiteVideoInfo> items) {
        this.items = items;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isLastStudy() {
        return lastStudy;
    }

    public void setLastStudy(boolean lastStudy) {
        this.lastStudy = lastStudy;
    }
}
