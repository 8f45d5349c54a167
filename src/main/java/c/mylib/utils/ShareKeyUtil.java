/*
 * Collects key strings for stored user data in one place. The string values, not the constant
 * names, are what get stored, so changing a value makes lookups miss anything written under the
 * old one.
 */
package c.mylib.utils;

public class ShareKeyUtil {

    //用户信息
    public static final String USERINFO = "userInfo";
    //用户名
    public static final String USERNAME = "userName";
    //手机号
    public static final String PHONE = "phone";
    //密码
    public static final String PASSWORD = "password";
    //部门
    public static final String POSITION = "position";
    /**
     * The stored key is "crdeNo" exactly as written, so every reader and writer should go through
     * this constant to match.
     */
    public static final String CARDNO = "crdeNo";
    //token
    public static final String TOKEN = "token";
    //是否登录
    public static final String ISLOGINED = "logining";
    //记住密码
    public static final String REMARK = "remark";
    //email
    public static final String EMAIL = "email";
    //头像
    public static final String HEADPHOTO = "headPhoto";
    //下载列表
    public static final String DOWNLOAD_LIST = "downloadList";
}
