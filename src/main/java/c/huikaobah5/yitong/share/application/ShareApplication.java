/*
 * Application subclass whose onCreate adds nothing to the platform's default startup.
 */
package c.huikaobah5.yitong.share.application;

import android.app.Application;

public class ShareApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
