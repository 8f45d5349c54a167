/*
 * Signed-in user's record: token, name, head photo, position, phone, email, remark and card
 * number, all strings with plain getters and setters. LoginManager takes the record parsed from a
 * successful login reply and hands it to the user-info helper for storage.
 */
package c.huikaobah5.yitong.http.responseEntity;

/**
 * 描述：用户信息
 */
public class UserInfo {

    /**
     * Token : string
     * UserName : string
     * HeadPhoto : string
     * Position : string
     * MobilePhone : string
     * Email : string
     * Remark : string
     * CardNo : string
     */

    private String Token;
    private String UserName;
    private String HeadPhoto;
    private String Position;
    private String MobilePhone;
    private String Email;
    private String Remark;
    private String CardNo;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getHeadPhoto() {
        return HeadPhoto;
    }

    public void setHeadPhoto(String HeadPhoto) {
        this.HeadPhoto = HeadPhoto;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        // The only setter that maps null to an empty string, so getEmail does not return null once
        // this setter has run; every other setter keeps null as given.
        this.Email = Email == null ? "" : Email;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }
}
