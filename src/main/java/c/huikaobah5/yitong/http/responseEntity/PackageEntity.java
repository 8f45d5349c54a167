/*
 * One package as listed: id, name, teacher name, cover URL, whether the user bought it, and its
 * price. The price is held as text, not a number, so any arithmetic on it needs parsing first.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

/**
 * 描述：套餐
 */
public class PackageEntity implements Serializable {
    private String id;
    private String name;
    private String userName;
    private String showCoverUrl;
    /**
     * False until set, which reads the same as not bought.
     */
    private boolean buy;
    /**
     * A string taken as given; this class neither formats nor checks it.
     */
    private String showNowPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShowCoverUrl() {
        return showCoverUrl;
    }

    public void setShowCoverUrl(String showCoverUrl) {
        this.showCoverUrl = showCoverUrl;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getShowNowPrice() {
        return showNowPrice;
    }

    public void setShowNowPrice(String showNowPrice) {
        this.showNowPrice = showNowPrice;
    }
}
