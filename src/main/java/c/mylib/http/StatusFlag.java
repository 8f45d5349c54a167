/*
 * Codes that OKhttpHandler puts in Message.what to pick a callback. They are kept apart from the
 * caller's msgFlag, which travels inside ResponseModel.
 */
package c.mylib.http;

/**
 * OKHTTP标志类
 *
 */
public class StatusFlag {
    public static final int OKHTTP_SUCCEED_FLAG = 10001;                                  //httprequest返回成功标志位
    public static final int OKHTTP_FAILED_INTERNET_FLAG = 10002;                          //httprequest返回失败标志位
    public static final int OKHTTP_FAILED_LOCAL_FLAG = 10003;                             //httprequest连接不到服务器标志位
    public static final int OKHTTP_RESPONSE_FLAG = 10004;                                 //httprequest获取到返回标志位

}
