/*
 * Tests the login screen. A right password finishes it with result code 10002 and stores the
 * session and account in the shared preferences. The button stays disabled unless the phone is
 * valid and the password has 6 to 18 characters, and a refused login keeps the screen open with
 * the server's message. The agreement link on the login, register and find-password screens opens
 * H5Activity at the agreement URL. awaitCountdown is shared with the register and find-password
 * tests.
 */
package c.huikaobah5.yitong.activity.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.H5Activity;
import c.mylib.http.HttpUrlConstant;

/** Login: the button's rules, a right and a wrong password, and the agreement link of the account screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Waits for a sent code's countdown to show its first second. */
    static void awaitCountdown(TextView send) {
        // Each poll advances the main looper by 100 ms so the countdown's ticks can run, then
        // checks whether the label has turned into a countdown.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return send.getText().toString().endsWith("s后重新发送");
        });
        // The poll stops within 100 ms of the first tick, so the label must still read 59 seconds,
        // and the button stays disabled while it counts.
        assertEquals("59s后重新发送", send.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void rightPasswordStoresSessionAndClosesWith10002() {
        Backend.server();
        LoginActivity login = Backend.login("13900000001", "123456");
        assertTrue(login.isFinishing());
        // 10002 is the result code this screen sets when a login succeeds.
        assertEquals(10002, shadowOf(login).getResultCode());
        SharedPreferences prefs = Backend.prefs();
        assertTrue(prefs.getBoolean("logining", false));
        assertTrue(prefs.getString("userInfo", "").contains("账号测试一"));
        assertFalse(JSON.parseObject(prefs.getString("userInfo", "")).getString("token").isEmpty());
        assertEquals("13900000001", prefs.getString("phone", ""));
        assertEquals("123456", prefs.getString("password", ""));
    }

    @Test
    public void buttonNeedsValidPhoneAndPasswordOfSixTo18AndWrongPasswordShowsServerMessage() {
        Backend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.act_login_phone_et);
        EditText pwd = login.findViewById(R.id.act_login_pwd_et);
        // Each pair breaks one rule: a password of 5 characters, a password of 19 characters, and
        // a phone starting with 12. The passing case after the loop uses exactly 18 characters,
        // the upper bound.
        String[][] refused = {{"13900000001", "12345"}, {"13900000001", "1234567890123456789"}, {"12900000001", "123456"}};
        for (String[] input : refused) {
            phone.setText(input[0]);
            pwd.setText(input[1]);
            assertFalse(input[0] + "/" + input[1], login.findViewById(R.id.act_login_btn_tv).isEnabled());
        }
        phone.setText("13900000001");
        pwd.setText("123456789012345678");
        assertTrue(login.findViewById(R.id.act_login_btn_tv).isEnabled());

        // A login the server refuses leaves the screen open, shows the server's message as a toast
        // and leaves the logining flag unset.
        LoginActivity wrong = Backend.login("13900000003", "654321");
        assertFalse(wrong.isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.prefs().getBoolean("logining", false));
    }

    @Test
    public void agreementLinkOpensH5OnLoginRegisterAndFindPwd() {
        Backend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.click(login.findViewById(R.id.act_login_r_tv));
        Intent register = shadowOf(login).getNextStartedActivity();
        Backend.click(login.findViewById(R.id.act_login_find_tv));
        Intent find = shadowOf(login).getNextStartedActivity();
        // The register and find-password screens are built from the intents the login screen
        // started, so all three are checked as a user reaches them.
        Activity[] screens = {login, Robolectric.buildActivity(RegisterActivity.class, register).setup().get(),
                Robolectric.buildActivity(FindPwdActivity.class, find).setup().get()};
        int[] links = {R.id.act_login_look_ll, R.id.act_register_look_ll, R.id.act_findpwd_look_ll};
        for (int i = 0; i < screens.length; i++) {
            Backend.click(screens[i].findViewById(links[i]));
            Intent h5 = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
            // The expected URL is the AGREEMENT constant followed by "?" with nothing after it.
            assertEquals(HttpUrlConstant.AGREEMENT + "?", h5.getStringExtra("webUrl"));
        }
    }
}
