/*
 * Walks through the password reset from the login screen's link: enter the phone, request a code
 * and wait for the countdown, then enter the code Backend holds for that phone with type 2 and a
 * new password, and submit. A progress dialog must show while the reset runs and be gone once the
 * screen finishes with a success toast. Last, logging in with the old password must leave the
 * login screen open, while the new password closes it.
 */
package c.huikaobah5.yitong.activity.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;

/** Find password, from the login screen: a code of type 2, the reset, then only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

    @Test
    public void resetsPasswordClosesProgressAndOnlyNewPasswordLogsIn() {
        Backend.server();
        String phone = "13900000004";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.act_login_find_tv).performClick();
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) find.findViewById(R.id.act_findpwd_phone_et)).setText(phone);
        TextView send = find.findViewById(R.id.act_findpwd_yanzheng_tv);
        send.performClick();
        LoginActivityTest.awaitCountdown(send);

        ((EditText) find.findViewById(R.id.act_findpwd_yanzhengma_et)).setText(Backend.code(phone, 2));
        ((EditText) find.findViewById(R.id.act_findpwd_pwd_et)).setText("654321");
        find.findViewById(R.id.act_findpwd_btn_tv).performClick();
        // The latest dialog right after the click is the progress shown for the reset. It is kept
        // so the test can check that it is dismissed when the screen finishes.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Backend.await(find::isFinishing);
        assertFalse(progress.isShowing());
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The LoginActivity from Backend.login finishing means the login was accepted, so the old
        // password must leave it open.
        assertFalse(Backend.login(phone, "123456").isFinishing());
        assertTrue(Backend.login(phone, "654321").isFinishing());
    }
}
