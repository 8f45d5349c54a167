/*
 * Application subclass whose onCreate only calls the superclass, with no extra setup.
 */
package c.huikaobah5.yitong.playermodel.application;

import android.app.Application;

public class PlayerApplication  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
