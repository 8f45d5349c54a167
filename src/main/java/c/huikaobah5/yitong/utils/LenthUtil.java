/*
 * Length limits: passwords between 6 and 18, and a code length of 4.
 */
package c.huikaobah5.yitong.utils;

public class LenthUtil {
    public static final int PASSWORD_MAX_LENTH = 18;
    public static final int PASSWORD_MIN_LENTH = 6;
    public static final int CODE_LENTH = 4;
}
