/*
 * Checks the splash screen's paths: with a phone and password saved in the shared preferences it
 * logs in by itself, and in every case it starts Home only after a delay and then finishes. save
 * writes the account the splash reads. assertHomeAfterDelay checks that nothing has started yet,
 * then advances the clock one second and expects Home.
 */
package c.huikaobah5.yitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import c.huikaobah5.yitong.Backend;

/** The splash: a saved account logs in silently; with none, or a refused one, Home still opens. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private static SharedPreferences save(String phone, String password) {
        SharedPreferences prefs = Backend.prefs();
        // commit() writes synchronously, so the values are in place before the splash is built and
        // reads them.
        prefs.edit().putString("phone", phone).putString("password", password).commit();
        return prefs;
    }

    private static void assertHomeAfterDelay(FirstActivity first) {
        // No activity may have started before the clock moves, which shows that Home waits for the
        // delay rather than opening at once.
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void savedAccountLogsInSilentlyThenOpensHome() {
        Backend.server();
        SharedPreferences prefs = save("13900000001", "123456");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The login completes asynchronously, so the test waits until the logining flag turns true
        // before it checks the stored user's token.
        Backend.await(() -> prefs.getBoolean("logining", false));
        assertTrue(prefs.getString("userInfo", "").contains("\"token\""));
        assertHomeAfterDelay(first);
    }

    @Test
    public void withNoAccountOrARefusedLoginHomeStillOpens() {
        Backend.server();
        assertHomeAfterDelay(Robolectric.buildActivity(FirstActivity.class).setup().get());

        SharedPreferences prefs = save("13900000001", "wrong1");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // A refused login is seen through the saved password being cleared to empty, and the test
        // waits for that before checking that Home still opens.
        Backend.await(() -> prefs.getString("password", "").isEmpty());
        assertHomeAfterDelay(first);
    }
}
