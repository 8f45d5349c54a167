/*
 * Callbacks that hand a SiteVideoInfo over to be played or downloaded, and pass a
 * SiteCourseListEntity through setAtherFragment.
 */
package c.huikaobah5.yitong.playermodel.interfaces;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseListEntity;

public interface ControlPlayInterface {
    void startPlay(SiteVideoInfo videoInfo);
    void startDownload(SiteVideoInfo videoInfo);
    void setAtherFragment(SiteCourseListEntity siteCourseListEntity);
}
