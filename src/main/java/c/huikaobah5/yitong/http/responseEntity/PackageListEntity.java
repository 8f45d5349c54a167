/*
 * One package category: its name and the PackageEntity items in it, as listed in
 * CategoryListEntity.items.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：一个套餐分类及其套餐
 */
public class PackageListEntity implements Serializable {
    private String categoryName;
    /**
     * Unlike CategoryEntity.items this list has no initial value, so it stays null until set.
     */
    private List<PackageEntity> items;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<PackageEntity> getItems() {
        return items;
    }

    public void setItems(List<PackageEntity> items) {
        this.items = items;
    }
}
