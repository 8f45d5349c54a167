/*
 * Single callback handing over the clicked package entity itself, not a position.
 */
package c.huikaobah5.yitong.interfaces;

import c.huikaobah5.yitong.http.responseEntity.PackageEntity;

public interface PackageItemClickInterface {
    void onItemClick(PackageEntity packageEntity);
}
