/*
 * Walks the Me tab of HomeActivity through one whole session. It checks the logged-out state,
 * follows the avatar to LoginActivity, logs in through Backend, and checks the name, the avatar
 * bitmap and the logout button. It then logs out and shows that the saved session and the
 * server-side token are both gone.
 */
package c.huikaobah5.yitong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.HomeActivity;
import c.huikaobah5.yitong.activity.users.LoginActivity;

/** The Me tab: logged out, its avatar opens login; logged in, name, avatar and logout, which ends the session. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void showsStateLogsInFromAvatarAndLogsOut() throws Exception {
        Backend.server();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Switches to the tab that holds the user views before they are read.
        Backend.click(home.findViewById(R.id.main_bottom_set_ll));
        TextView name = home.findViewById(R.id.act_userinfo_name_et);
        View logout = home.findViewById(R.id.act_userinfo_logout_tv);
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.INVISIBLE, logout.getVisibility());

        ImageView head = home.findViewById(R.id.act_userinfo_head_img);
        head.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Backend.login("13900000002");
        // The new name and logout button are checked only after a pause and resume, so the screen
        // is expected to refresh when it resumes.
        controller.pause().resume();
        assertEquals("账号测试二", name.getText().toString());
        assertEquals(View.VISIBLE, logout.getVisibility());
        // The avatar arrives asynchronously, so the test polls until the ImageView holds a bitmap
        // 32 pixels wide.
        Backend.await(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 32);

        SharedPreferences prefs = Backend.prefs();
        // The token is read before logout, because logout empties userInfo.
        String token = JSON.parseObject(prefs.getString("userInfo", "")).getString("token");
        logout.performClick();
        Backend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A default of true means a missing key fails the check; only a stored false passes.
        assertFalse(prefs.getBoolean("logining", true));
        assertEquals("", prefs.getString("userInfo", null));

        // Replays a logout with the old bearer token straight over OkHttp. A 401 answer shows the
        // session ended on the server, not only in the preferences.
        Request old = new Request.Builder().url(Backend.server().api() + "/ELogin/Logout").header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), "")).build();
        String answer = new OkHttpClient().newCall(old).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":401"));
    }
}
