package c.huikaobah5.yitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.playermodel.activity.SuperPlayerActivity;
import c.mylib.views.jsBridge.BridgeWebView;

/**
 * The H5 screen, with the page's side played by the test: it sends the bridge messages a page
 * sends and reads what the app hands back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /** Opens H5Activity as the intent a caller started asks. */
    public static H5Activity open(Intent intent) {
        // Asserting the component first makes sure the caller really started H5Activity before its
        // intent is reused to build one.
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(H5Activity.class, intent).setup().get();
    }

    /** Opens the exam index page as the Home tile does, logged in as the phone. */
    private static H5Activity openExamIndex(String phone) {
        Backend.server();
        Backend.login(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fra_home_myti_ll).performClick();
        return open(shadowOf(home).getNextStartedActivity());
    }

    /** The system WebView under the X5 one (tbssdk's fallback, which Robolectric shadows). */
    private static android.webkit.WebView sys(Activity h5) {
        // getView() returns the inner view, which is cast to the platform WebView because shadowOf
        // needs that type to reach the recorded clients and loaded URLs.
        return (android.webkit.WebView) ((BridgeWebView) h5.findViewById(R.id.activit_main_webview)).getView();
    }

    public static ShadowWebView web(Activity h5) {
        return shadowOf(sys(h5));
    }

    /** The page sends a bridge message, as its hidden iframe's URL. */
    private static void send(H5Activity h5, String message) {
        web(h5).getWebViewClient().shouldOverrideUrlLoading(sys(h5), "yy://message/" + Uri.encode(message));
    }

    /** The message the app handed to the page last. */
    private static JSONObject received(H5Activity h5) {
        String url = web(h5).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(url, url.startsWith(prefix) && url.endsWith(");"));
        // The app answers by loading
        // javascript:WebViewJavascriptBridge._handleMessageFromNative(<json>);, so the JSON lies
        // between the prefix and the last two characters. For example, for the prefix + {"a":1} +
        // ");" only {"a":1} remains.
        return JSON.parseObject(url.substring(prefix.length(), url.length() - 2));
    }

    @Test
    public void pageShowsTitleAndProgressAndBackWalksHistoryThenLeaves() {
        H5Activity h5 = openExamIndex("13700000001");
        ShadowWebView web = web(h5);
        android.webkit.WebView sys = sys(h5);
        ProgressBar progress = h5.findViewById(R.id.activity_main_pv);
        // Progress 40 keeps the bar visible with that value, and 100 hides it.
        web.getWebChromeClient().onProgressChanged(sys, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        web.getWebChromeClient().onProgressChanged(sys, 100);
        assertEquals(View.GONE, progress.getVisibility());
        web.getWebChromeClient().onReceivedTitle(sys, "题库首页");
        assertEquals("题库首页", ((TextView) h5.findViewById(R.id.title_layout_title_tv)).getText().toString());

        String first = "http://web.example/examIndex?fromApp=true";
        // Two history entries are pushed so that one back press has somewhere to go. The back key
        // must return to the first URL and keep the screen open, while the title bar's left button
        // closes it.
        web.pushEntryToHistory(first);
        web.pushEntryToHistory("http://web.example/examPaper?id=1");
        h5.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(first, sys.getUrl());
        assertFalse(h5.isFinishing());
        h5.findViewById(R.id.title_layout_left_ll).performClick();
        assertTrue(h5.isFinishing());
    }

    @Test
    public void getUserDataAnswersTheUsersJson() {
        H5Activity h5 = openExamIndex("13700000001");
        // Firing onPageFinished makes the app inject the bridge script, which is seen as the
        // window.WebViewJavascriptBridge= text in the last loaded URL.
        web(h5).getWebViewClient().onPageFinished(sys(h5), sys(h5).getUrl());
        assertTrue(web(h5).getLastLoadedUrl().contains("window.WebViewJavascriptBridge={"));
        // The callbackId sent here must come back as responseId, which is how the page matches an
        // answer to its call; responseData holds the user as a JSON string.
        send(h5, "{\"handlerName\":\"getUserData\",\"data\":\"\",\"callbackId\":\"js_cb_1\"}");
        JSONObject answer = received(h5);
        assertEquals("js_cb_1", answer.getString("responseId"));
        JSONObject user = JSON.parseObject(answer.getString("responseData"));
        assertEquals("13700000001", user.getString("mobilePhone"));
        assertEquals("网页测试一", user.getString("userName"));
        assertFalse(user.getString("token").isEmpty());
    }

    @Test
    public void callDialsThePlainNumber() {
        H5Activity h5 = openExamIndex("13700000001");
        // CALL_PHONE is granted before calling, so the test reaches the ACTION_CALL intent.
        shadowOf(h5.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        h5.call("4000000000");
        Intent call = shadowOf(h5).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void goBackClosesTheScreen() {
        H5Activity h5 = openExamIndex("13700000001");
        send(h5, "{\"handlerName\":\"goBack\",\"callbackId\":\"js_cb_1\"}");
        assertTrue(h5.isFinishing());
    }

    @Test
    public void reLoginLogsInAgainAndCallsReLoginCallbackWithTheUser() {
        H5Activity h5 = openExamIndex("13700000002");
        // The token from before reLogin is kept to prove a fresh login happened: the token handed
        // to the page must differ from it and must match the activity's current user.
        String oldToken = h5.getUserInfo().getToken();
        send(h5, "{\"handlerName\":\"reLogin\",\"callbackId\":\"js_cb_1\"}");
        // reLogin answers asynchronously by calling the page's reLoginCallback handler, so the
        // test waits until that name appears in the last loaded URL.
        Backend.await(() -> web(h5).getLastLoadedUrl().contains("reLoginCallback"));
        JSONObject call = received(h5);
        assertEquals("reLoginCallback", call.getString("handlerName"));
        JSONObject user = JSON.parseObject(call.getString("data"));
        assertEquals("13700000002", user.getString("mobilePhone"));
        assertNotEquals(oldToken, user.getString("token"));
        assertEquals(h5.getUserInfo().getToken(), user.getString("token"));
    }

    @Test
    public void goAppVideoPageOpensThePlayerAndReloadsOnReturn() {
        H5Activity h5 = openExamIndex("13700000001");
        // data is itself a JSON string inside the message, which is why packageId is escaped
        // twice.
        send(h5, "{\"handlerName\":\"goAppVideoPage\",\"data\":\"{\\\"packageId\\\":\\\"p2\\\"}\"}");
        ShadowActivity.IntentForResult started = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(SuperPlayerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("p2", started.intent.getStringExtra("packageId"));
        // The player is started for result with request code 10001. Feeding back a cancelled
        // result for that request must reload the page exactly once.
        assertEquals(10001, started.requestCode);
        shadowOf(h5).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, web(h5).getReloadInvocations());
    }
}
