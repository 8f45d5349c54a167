/*
 * Result codes that OKHttp hands back as the first callback argument.
 */
package c.mylib.http;

public class HttpResult {
    public static final int SUCCESSD_R = 0;
    public static final int FAIL_R = 1;
    public static final int FAIL_I = 2;
}
