package c.mylib.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SIZE_ATTR = Pattern.compile(
            "\\s(?:width|height)\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s>]*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_ATTR = Pattern.compile(
            "\\sstyle\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);
    // The lookbehind keeps max-width, line-height and the like.
    private static final Pattern SIZE_STYLE = Pattern.compile(
            "(?<![-\\w])(?:width|height)\\s*:[^;]*;?", Pattern.CASE_INSENSITIVE);
    private static final String FIT_STYLE = "max-width:100%;width:100%;height:auto;";

    /**
     * 是否为手机号，null和""返回false
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Makes a course-description HTML fragment fit a phone-width WebView: every img loses its
     * fixed width and height and is drawn at full width with its own aspect ratio. The fragment is
     * wrapped in a page with a viewport meta tag.
     */
    public static String getNewContent(String html) {
        if (html == null) {
            html = "";
        }
        Matcher matcher = IMG_TAG.matcher(html);
        StringBuffer body = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(body, Matcher.quoteReplacement(fitImage(matcher.group())));
        }
        matcher.appendTail(body);
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "</head><body>" + body + "</body></html>";
    }

    private static String fitImage(String tag) {
        tag = SIZE_ATTR.matcher(tag).replaceAll("");
        String css = "";
        Matcher style = STYLE_ATTR.matcher(tag);
        if (style.find()) {
            css = style.group(1) != null ? style.group(1) : style.group(2).replace("\"", "'");
            css = SIZE_STYLE.matcher(css).replaceAll("").trim();
            tag = tag.substring(0, style.start()) + tag.substring(style.end());
        }
        if (!css.isEmpty() && !css.endsWith(";")) {
            css += ";";
        }
        return "<img style=\"" + css + FIT_STYLE + "\"" + tag.substring(4);
    }
}
