package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：首页直播，id为liveId
 */
public class HomeLiveEntity implements Serializable {
    private String id;
    private String name;
    private String userName;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
