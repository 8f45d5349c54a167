package c.mylib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for HTML text such as a course description. It fills the page that holds it and scrolls
 * its content itself.
 */
public class HWebView extends WebView {
    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
