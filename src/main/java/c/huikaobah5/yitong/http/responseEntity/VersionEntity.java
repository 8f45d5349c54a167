/*
 * Latest-version reply data: the version code, the URL of the new package, the forced-update flag
 * and the release note.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：最新版本信息，needUpdate为强制更新
 */
public class VersionEntity implements Serializable {
    /**
     * An int, the same type as the installed versionCode that the PackageInfo from
     * AppUtil.getPackageInfo exposes, so the two compare directly.
     */
    private int versionCode;
    private String downloadUrl;
    private boolean needUpdate;
    private String note;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
