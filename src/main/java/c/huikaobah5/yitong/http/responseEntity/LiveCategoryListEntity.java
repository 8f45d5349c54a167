/*
 * Live page data: a list of CategoryEntity, each one category with its live items.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：直播分类列表
 */
public class LiveCategoryListEntity implements Serializable {
    /**
     * No initial value, so null until set.
     */
    private List<CategoryEntity> items;

    public List<CategoryEntity> getItems() {
        return items;
    }

    public void setItems(List<CategoryEntity> items) {
        this.items = items;
    }
}
