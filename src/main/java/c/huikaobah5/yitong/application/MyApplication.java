/*
 * An Application subclass initialised once per process. onCreate first stores the static instance
 * returned by getApplication. It then sets up the image loader, turns on live SDK console logging,
 * starts crash reporting and installs a VM policy. Last, it tries through reflection to stop the
 * platform's hidden-API warning from appearing.
 */
package c.huikaobah5.yitong.application;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import c.mylib.utils.ImageLoaderUtil;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.TXLiveBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {
    private static final boolean BUGLY_ENABLE_DEBUG = true;
    private static final String BUGLY_APPID = "";
    private static final String BUGLY_APP_CHANNEL = "";
    private static String TAG = MyApplication.class.getSimpleName();
    private static MyApplication instance;
    String licenceUrl = "请替换成您的licenseUrl";
    String licenseKey = "请替换成您的licenseKey";

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before any other setup so that code run during the later steps can
        // already call getApplication; it stays null until onCreate runs.
        instance = this;
        ImageLoaderUtil.initImageLoader(this);
        TXLiveBase.setConsoleEnabled(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // An empty VM policy lets file:// URIs be passed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        closeAndroidPDialog();
    }

    public static MyApplication getApplication() {
        return instance;
    }


    // Suppresses the hidden API warning dialog shown on Android P
    private void closeAndroidPDialog() {
        // Each reflective block catches its own exceptions and only prints them, so startup
        // continues when a class or member is absent on the running platform.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // invoke with a null receiver works because currentActivityThread is static; the
            // result is the object whose field is then set.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting mHiddenApiWarningShown to true makes the framework treat the warning as
            // already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
