/*
 * Filter values for a package list request: category id, name and type code. All three start as
 * null, which is not the empty string the class comment names. CourseListRequest extends this
 * class with a packageId.
 */
package c.huikaobah5.yitong.http.requestEntity;

import java.io.Serializable;

/**
 * 描述：套餐列表参数，""为不筛选
 */
public class PackageListRequest implements Serializable {
    private String categoryId;
    private String name;
    private String typeCode;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
