/*
 * Follows a registration from the login screen's link. A ten-digit phone is refused with a toast
 * and the send button stays enabled. With a valid phone the code is sent and the countdown starts,
 * and after 60 seconds on the clock the label returns to its start text so a second code can be
 * sent. A code other than the one Backend holds for the phone with type 1 is refused; the right
 * code then registers, stores the phone and lets it log in with the chosen password.
 */
package c.huikaobah5.yitong.activity.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;

/** Register, from the login screen: a wrong phone, the code of type 1 and its countdown, a second code after it ends, a wrong code, then the right one. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void sendsCodeCountsDownRefusesWrongCodeThenRegisters() {
        Backend.server();
        String phone = "13900000101";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.act_login_r_tv).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        EditText phoneEt = register.findViewById(R.id.act_register_phone_et);
        phoneEt.setText("1390000010");
        TextView send = register.findViewById(R.id.act_register_yanzheng_tv);
        Backend.click(send);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        phoneEt.setText(phone);
        send.performClick();
        LoginActivityTest.awaitCountdown(send);
        // Sixty more seconds on the looper run the rest of the countdown, which must restore the
        // label and allow a second send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        send.performClick();
        LoginActivityTest.awaitCountdown(send);

        String code = Backend.code(phone, 1);
        EditText codeEt = register.findViewById(R.id.act_register_yanzhengma_et);
        // The wrong code is chosen so that it can never match: 1111 if the real code is 0000, and
        // 0000 otherwise.
        codeEt.setText(code.equals("0000") ? "1111" : "0000");
        ((EditText) register.findViewById(R.id.act_register_pwd_et)).setText("abcdef");
        TextView button = register.findViewById(R.id.act_register_btn_tv);
        button.performClick();
        // Waiting until the button is enabled again is how the test knows the refused request has
        // come back before it reads the toast.
        Backend.await(button::isEnabled);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        codeEt.setText(code);
        button.performClick();
        Backend.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, Backend.prefs().getString("phone", ""));
        assertTrue(Backend.login(phone, "abcdef").isFinishing());
    }
}
