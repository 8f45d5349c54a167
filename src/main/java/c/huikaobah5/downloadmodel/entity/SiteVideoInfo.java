package c.huikaobah5.downloadmodel.entity;

import java.io.Serializable;

/**
 * 视频（章节）信息：课程列表的一项，也是播放和下载的对象。
 * equals stays identity: the list is searched with indexOf for the instance the player hands back.
 */
public class SiteVideoInfo implements Serializable {
    /** Set by the client before a download. */
    private String packageId;
    /** The client overwrites it with the selected course's id. */
    private String courseId;
    private String chapterId;
    private String chapterName;
    /** Video id; also the temporary download file name. */
    private String videoLibId;
    private String videoLibName;
    /** File extension including the dot. */
    private String videoLibExt;
    /** The video file: played and downloaded from here. */
    private String downloadUrl;
    private int duration;
    /** Highest watched position. */
    private int maxStudyTime;
    /** Free preview. */
    private boolean audition;
    /** The server marks the last watched video. */
    private boolean lastStudy;
    /** Client state: current position, written by the player. */
    private int progress;
    /** Client state: the row being played. */
    private boolean playing;
    /** Client state: copy of the package's buy flag. */
    private boolean buy;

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

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getVideoLibId() {
        return videoLibId;
    }

    public void setVideoLibId(String videoLibId) {
        this.videoLibId = videoLibId;
    }

    public String getVideoLibName() {
        return videoLibName;
    }

    public void setVideoLibName(String videoLibName) {
        this.videoLibName = videoLibName;
    }

    public String getVideoLibExt() {
        return videoLibExt;
    }

    public void setVideoLibExt(String videoLibExt) {
        this.videoLibExt = videoLibExt;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMaxStudyTime() {
        return maxStudyTime;
    }

    public void setMaxStudyTime(int maxStudyTime) {
        this.maxStudyTime = maxStudyTime;
    }

    public boolean isAudition() {
        return audition;
    }

    public void setAudition(boolean audition) {
        this.audition = audition;
    }

    public boolean isLastStudy() {
        return lastStudy;
    }

    public void setLastStudy(boolean lastStudy) {
        this.lastStudy = lastStudy;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }
}
