/*
 * Parameters an H5 page passes to open the player screen, holding only the package id.
 */
package c.huikaobah5.yitong.model;

import java.io.Serializable;

/**
 * 描述：H5页面跳转播放页的参数
 */
public class SuperPlayH5Model implements Serializable {
    private String packageId;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
