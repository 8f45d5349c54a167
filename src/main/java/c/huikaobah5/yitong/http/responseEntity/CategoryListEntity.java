/*
 * Package category data: a list of PackageListEntity, each a category name with its packages.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：套餐分类列表
 */
public class CategoryListEntity implements Serializable {
    /**
     * No initial value, so null until set.
     */
    private List<PackageListEntity> items;

    public List<PackageListEntity> getItems() {
        return items;
    }

    public void setItems(List<PackageListEntity> items) {
        this.items = items;
    }
}
