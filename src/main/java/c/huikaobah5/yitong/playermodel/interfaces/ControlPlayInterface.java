package c.huikaobah5.yitong.playermodel.interfaces;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseListEntity;

public interface ControlPlayInterface {
    void startPlay(SiteVideoInfo siteVideoInfo_);
    void startDownload(SiteVideoInfo siteVideoInfo_);
    void setAtherFragment(SiteCourseListEntity siteCourseListEntity);
}
