/*
 * Wraps the carousel list. items starts as an empty ArrayList, so it reads as empty rather than
 * null unless setItems is passed null.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：轮播图列表
 */
public class BannerListInfo implements Serializable {
    private List<BannerInfo> items = new ArrayList<>();

    public List<BannerInfo> getItems() {
        return items;
    }

    public void setItems(List<BannerInfo> items) {
        this.items = items;
    }
}
