/*
 * Colors the status bar of the activity it was built with, then picks dark or light status-bar
 * icons from how bright that color is.
 */
package c.mylib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {
    private Activity activity;

    public StatusBarUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * colorResId is a color resource id, not a color value. A light color gets dark status-bar
     * icons (API 23+).
     */
    public void setStatusBar(int colorResId) {
        int color = ContextCompat.getColor(activity, colorResId);
        Window window = activity.getWindow();
        // A translucent status flag would let the window draw under a see-through bar and hide the
        // color set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor has an effect only while the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Reads the current flags so that only the light-status-bar bit changes and the other
            // flags stay as they are.
            int flags = decorView.getSystemUiVisibility();
            // Luminance runs from 0 to 1: white gives 1.0 and dark icons, black gives 0.0 and
            // light icons, and exactly 0.5 counts as dark.
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
