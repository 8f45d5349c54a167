/*
 * Runs the app's launch path under Robolectric against the local BackendServer. It checks that the
 * manifest's launcher intent names FirstActivity, runs FirstActivity's posted work, and builds the
 * HomeActivity that FirstActivity started. Once the teacher count on the home tab has been filled
 * from the server, it renders the screen to target/home.png, prints its visible texts and checks
 * that the first bottom tab icon is selected.
 */
package c.huikaobah5.yitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import c.huikaobah5.yitong.activity.FirstActivity;
import c.huikaobah5.yitong.activity.HomeActivity;

/**
 * The start: the launcher activity of the manifest runs until Home shows its tab filled from the
 * backend stand-in; the screen goes to target/home.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsFromLauncherToHomeTab() throws Exception {
        // Must run first: it sets api.ip before app code reads it and clears the singletons left
        // by earlier tests.
        Backend.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        // Advances the main looper two seconds of virtual time so that work FirstActivity posted
        // runs before its next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TextView teacherNum = home.findViewById(R.id.fra_home_teanum_tv);
        // The count is filled by a server answer that arrives on another thread, so the test polls
        // the looper until the text is non-empty.
        Backend.await(() -> teacherNum.getText().length() > 0);
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = Backend.texts(screen);
        System.out.println("Home screen (target/home.png): " + texts);
        assertTrue(home.findViewById(R.id.main_bottom_icon_img).isSelected());
    }
}
