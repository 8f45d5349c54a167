/*
 * One live category: its name and the LiveEntity items in it, one entry of
 * LiveCategoryListEntity.items.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：一个直播分类及其直播
 */
public class CategoryEntity implements Serializable {
    private String categoryName;
    /**
     * Starts as an empty ArrayList, so reading it before setItems gives an empty list;
     * setItems(null) makes it null again.
     */
    private List<LiveEntity> items = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<LiveEntity> getItems() {
        return items;
    }

    public void setItems(List<LiveEntity> items) {
        this.items = items;
    }
}
