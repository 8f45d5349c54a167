/*
 * Holds the header name "Authorization" as one shared constant.
 */
package c.mylib.utils;

public class HeaderNameUtil {

    public static final String HEADER_NAME = "Authorization";
}
