/*
 * Holds the WeChat app id used to create and register the SDK API.
 */
package c.huikaobah5.yitong.wxapi;

public class AppInfoUtil {
   public static final String APPID = "YOUR_WECHAT_APP_ID";
}
