package c.huikaobah5.yitong.utils;

/**
 * @Description 静态工具类常规使用。不直接new ，使用 public final static int WRITE_AND_READ_EXTERNAL_STORAGE = 1001;  方式即可，
 */

public class StaticUtil {
    public final static int WRITE_AND_READ_EXTERNAL_STORAGE = 1001;

    public final static int START_REQUEST = 10001;
    public final static int RESULT_CODE = 10002;
    public static final int REQUEST_CALL_PERMISSION = 10111;
}
