/*
 * Reply data of a head-photo upload, holding only the URL of the new photo as the server returned
 * it.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：上传头像返回
 */
public class HeadImgEntity implements Serializable {
    private String newHeadPhotoUrl;

    public String getNewHeadPhotoUrl() {
        return newHeadPhotoUrl;
    }

    public void setNewHeadPhotoUrl(String newHeadPhotoUrl) {
        this.newHeadPhotoUrl = newHeadPhotoUrl;
    }
}
