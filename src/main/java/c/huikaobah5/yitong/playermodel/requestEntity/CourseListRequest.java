/*
 * Request for the courses inside one package: the inherited category, name and type code filters
 * plus the packageId whose courses are listed.
 */
package c.huikaobah5.yitong.playermodel.requestEntity;

import c.huikaobah5.yitong.http.requestEntity.PackageListRequest;

/**
 * 描述：套餐内课程列表参数
 */
public class CourseListRequest extends PackageListRequest {
    private String packageId;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
