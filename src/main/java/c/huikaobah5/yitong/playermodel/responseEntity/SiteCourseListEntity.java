/*
 * Reply data of one package's details, as SuperPlayerActivity.setAtherFragment receives it: the
 * course list, whether the user bought the package, the teacher's head photo, name and remark, and
 * the description. isBuy decides whether the buy button shows.
 */
package c.huikaobah5.yitong.playermodel.responseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：套餐详情：课程列表、购买状态、讲师和介绍(HTML)
 */
public class SiteCourseListEntity implements Serializable {
    /**
     * No initial value, so null until set, unlike description.
     */
    private List<SiteCourseEntity> items;
    private boolean buy;
    private String headPhoto;
    private String userName;
    private String remark;
    /**
     * Starts as an empty string, so reading it before any set gives "" rather than null.
     */
    private String description = "";

    public List<SiteCourseEntity> getItems() {
        return items;
    }

    public void setItems(List<SiteCourseEntity> items) {
        this.items = items;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
