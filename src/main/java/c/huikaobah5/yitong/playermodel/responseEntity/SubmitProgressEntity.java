/*
 * Body for saving study progress: the package, course, chapter and video ids, a finished flag and
 * the study time. SiteVideoInfo.progress is set from the player's positionMs, a time in
 * milliseconds, so it needs dividing by 1000 for studyTime: 125000 becomes 125.
 */
package c.huikaobah5.yitong.playermodel.responseEntity;

import java.io.Serializable;

/**
 * 描述：提交学习进度参数，studyTime单位秒
 */
public class SubmitProgressEntity implements Serializable {
    private String packageId;
    private String courseId;
    private String chapterId;
    private String videoId;
    private boolean isFinish;
    private int studyTime;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Named getIsFinish rather than isFinish, so a getter-based JSON mapper calls the property
     * isFinish, the same as the field.
     */
    public boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }
}
