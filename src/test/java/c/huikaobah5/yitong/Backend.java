package c.huikaobah5.yitong;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import c.huikaobah5.yitong.activity.users.LoginActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** Test helpers: the one backend stand-in of this JVM (the app reads api.ip once), and waiting. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /**
     * Starts the stand-in once, with its data plus the tests' data, and points the app at it. Call
     * it first in each test: it also drops the singletons that an earlier test's app left behind.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/backend/data.json"), new File("src/test/resources/test-data.json"));
            System.setProperty("api.ip", server.api());
        }
        try {
            for (String[] field : new String[][]{{"c.huikaobah5.yitong.manager.LoginManager", "loginManager"},
                    {"c.huikaobah5.yitong.utils.UserInfoUtil", "userInfoUtil"},
                    {"c.mylib.http.OKhttpHandler", "oKhttpHandler"}, {"c.mylib.utils.PermissionUtil", "permissionUtil"}}) {
                Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                f.set(null, null);
            }
            // ButterKnife ignores clicks until the main looper runs the runnable a click posts; an
            // earlier test's looper was dropped with it.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return server;
    }

    /** Logs in through the app's login screen with a test user's password, 123456. */
    public static void login(String phone) {
        await(login(phone, "123456")::isFinishing);
    }

    /** Types the phone and password into a new login screen, clicks login and waits for the answer. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.act_login_pwd_et)).setText(password);
        login.findViewById(R.id.act_login_btn_tv).performClick();
        await(() -> login.isFinishing() || login.findViewById(R.id.act_login_btn_tv).isEnabled());
        return login;
    }

    /** The app's stored settings and session (SharedPreferencesUtil's file). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Clicks as a user would: ButterKnife takes a click only once the looper ran the last one's re-enable. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** The verification code the stand-in logged last for this phone and type. */
    public static String code(String phone, int type) {
        String found = null;
        Pattern pattern = Pattern.compile("code " + type + " for " + phone + ": (\\d+)");
        for (String line : server().log()) {
            Matcher m = pattern.matcher(line);
            if (m.find()) {
                found = m.group(1);
            }
        }
        return found;
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
