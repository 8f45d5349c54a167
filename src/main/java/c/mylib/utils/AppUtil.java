/*
 * Reads this app's own PackageInfo from the PackageManager.
 */
package c.mylib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App信息工具类
 */
public class AppUtil {

    /**
     * 获取本应用的PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic fields only, such as version name and code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed whenever this code runs, so the checked exception
            // is wrapped as unchecked and callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
