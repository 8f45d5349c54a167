/*
 * One share option: its type code, display name and icon resource id. type has only a setter, so
 * nothing outside reads it through this class.
 */
package c.huikaobah5.yitong.share.model;

/**
 * 分享方式：type 1 = 微信
 */
public class ShareModel {
    private int type;
    private String name;
    /**
     * A drawable resource id, not an image.
     */
    private int mipmapId;

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMipmapId() {
        return mipmapId;
    }

    public void setMipmapId(int mipmapId) {
        this.mipmapId = mipmapId;
    }
}
