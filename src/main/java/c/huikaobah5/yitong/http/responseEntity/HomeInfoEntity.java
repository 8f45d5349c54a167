/*
 * Home page payload: a list of teacher entries, a list of video entries and two subscription
 * strings, matching the indexTeacherItems, indexVideoItems, subscribeTeacher and subscribeVideo
 * keys in HomeResponse's sample. Getters return the stored lists themselves, so callers share and
 * can change the same list objects, and any field stays null until set.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;
import java.util.List;

public class HomeInfoEntity implements Serializable {

    private List<HomeTeacherEntity> indexTeacherItems;
    private List<HomeLiveEntity> indexVideoItems;
    private String subscribeTeacher;
    private String subscribeVideo;

    public List<HomeTeacherEntity> getIndexTeacherItems() {
        return indexTeacherItems;
    }

    public void setIndexTeacherItems(List<HomeTeacherEntity> indexTeacherItems) {
        this.indexTeacherItems = indexTeacherItems;
    }

    public List<HomeLiveEntity> getIndexVideoItems() {
        return indexVideoItems;
    }

    public void setIndexVideoItems(List<HomeLiveEntity> indexVideoItems) {
        this.indexVideoItems = indexVideoItems;
    }

    public String getSubscribeTeacher() {
        return subscribeTeacher;
    }

    public void setSubscribeTeacher(String subscribeTeacher) {
        this.subscribeTeacher = subscribeTeacher;
    }

    public String getSubscribeVideo() {
        return subscribeVideo;
    }

    public void setSubscribeVideo(String subscribeVideo) {
        this.subscribeVideo = subscribeVideo;
    }
}
