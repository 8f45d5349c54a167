/*
 * Response wrapper whose data holds a category list entity; the sample below shows category,
 * categoryId and cover keys.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

public class PackageResponse extends BaseResponse implements Serializable {


    /**
     * data : {"category":"string","categoryId":"string","cover":"string"}
     */

    private CategoryListEntity data;

    public CategoryListEntity getData() {
        return data;
    }

    public void setData(CategoryListEntity data) {
        this.data = data;
    }
}
