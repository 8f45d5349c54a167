/*
 * Serializable holder for an image upload request: the image content as a Base64 string plus its
 * file name, each with a plain getter and setter.
 */
package c.huikaobah5.yitong.http.requestEntity;

import java.io.Serializable;

public class HeadImgRequest implements Serializable {

    private String imgBase64Str;
    private String fileName;

    public String getImgBase64Str() {
        return imgBase64Str;
    }

    public void setImgBase64Str(String imgBase64Str) {
        this.imgBase64Str = imgBase64Str;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
