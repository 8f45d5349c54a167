/*
 * Hosts a bridge-enabled WebView page. Its address comes from the starting intent's "webUrl" extra
 * with "fromApp=true" appended. The page calls into the app through four named bridge handlers:
 * reading user data, closing the activity, re-logging in, and opening the video player. A re-login
 * completes in loginSucceed, which pushes fresh user data back to the page, and returning from the
 * player reloads the page. The back key and the title bar's back action share setBack, which
 * closes the activity only on the start page and otherwise steps back in web history.
 */
package c.huikaobah5.yitong.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.responseEntity.UserInfo;
import c.huikaobah5.yitong.interfaces.ScriptInterface;
import c.huikaobah5.yitong.interfaces.TitleInterface;
import c.huikaobah5.yitong.model.SuperPlayH5Model;
import c.huikaobah5.yitong.playermodel.activity.SuperPlayerActivity;
import c.huikaobah5.yitong.utils.StaticUtil;
import c.huikaobah5.yitong.view.TitleView;
import c.mylib.views.jsBridge.BridgeHandler;
import c.mylib.views.jsBridge.BridgeWebView;
import c.mylib.views.jsBridge.BridgeWebViewClient;
import c.mylib.views.jsBridge.CallBackFunction;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class H5Activity extends AppBaseActivity implements ScriptInterface, TitleInterface {

    @BindView(R.id.activity_main_title)
    TitleView titleView;

    @BindView(R.id.activity_main_pv)
    ProgressBar progressBar;

    @BindView(R.id.activit_main_webview)
    BridgeWebView webView;

    /**
     * Default address, replaced in initIntent whenever the intent carries any extras; a missing
     * "webUrl" key then yields an empty string.
     */
    private String url = "http://203.0.113.10:8002/#/";

    /**
     * Address actually loaded: url followed by FROM_APP. setBack compares the current page against
     * both this and url to detect the start page.
     */
    private String ather_url = "";

    public static final String AND = "&";
    public static final String WEN = "?";
    public static final String FROM_APP = "fromApp=true";
    private static final String TAG = "H5Activity";
    /**
     * Kept so onRequestPermissionsResult can retry call with the same number after the user
     * answers the permission prompt.
     */
    private String phone;//拨打电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initIntent();
        setWeb();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            // Scripts are switched back on here because onDestroy switches them off.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped, scripts disabled and history cleared before destroy. destroy is
        // wrapped so that a failure there is only logged and super.onDestroy still runs.
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            Log.d(TAG, "onDestroy: ");
            try {
                webView.destroy();
            } catch (Throwable e) {
                Log.e("webView销毁失败！", e.toString());
            }
        }
        super.onDestroy();
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("webUrl", "");
        }
        // finish only requests closing, so after the toast this method still builds ather_url and
        // onCreate still goes on to setWeb.
        if (url.equals("")) {
            toast("链接不合规");
            finishThis();
        }
        // FROM_APP is appended directly to url, with no separator added here.
        ather_url = url + FROM_APP;
    }

    private void setWeb() {
        titleView.setTitileInterface(this);
        Log.d(TAG, "setWeb: " + ather_url);
        webView.getSettings().setJavaScriptEnabled(true);
        // The custom client keeps the bridge client's own page handling and adds a blank-page
        // fallback on load errors.
        webView.setWebViewClient(new MyWebViewClient(webView));
        webView.setWebChromeClient(new MyWebChromeClient());
        // Each handler name is the string the page uses to call into the app, so renaming one
        // breaks the matching page call.
        webView.registerHandler("getUserData", getUserInfoHandler);
        webView.registerHandler("goBack", goBackHandler);
        webView.registerHandler("reLogin", reLoginHanlder);
        webView.registerHandler("goAppVideoPage", gotoPlayHanlder);
        webView.loadUrl(ather_url);
    }

    @Override
    public void goBack() {
        setBack();
    }

    /**
     * Answers the page's callback with the user info as JSON. getUserInfo is read on each call, so
     * after a re-login the page gets the newer data.
     */
    BridgeHandler getUserInfoHandler = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            Log.d(TAG, "handler: " + getJsonStringByObject(getUserInfo()));
            function.onCallBack(getJsonStringByObject(getUserInfo()));
        }
    };

    /**
     * Passes the page's raw JSON to gotoPlay; nothing is sent back through function.
     */
    BridgeHandler gotoPlayHanlder = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            Log.d(TAG, "handler: " + data);
            gotoPlay(data);
        }
    };

    BridgeHandler goBackHandler = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            Log.d(TAG, "handler: goBackHandler");
            finishThis();
        }
    };

    /**
     * Only starts a login and does not answer function. On success, loginSucceed pushes user data
     * to the page through reLoginCallback.
     */
    BridgeHandler reLoginHanlder = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            Log.d(TAG, "handler: reLoginHanlder");
            logIn();
        }
    };

    /**
     * Null or empty data is ignored. Otherwise the JSON is parsed into SuperPlayH5Model, only its
     * packageId is forwarded, and the player is started for a result so that onActivityResult can
     * reload the page.
     */
    private void gotoPlay(String data) {
        if (data == null || data.equals("")) {
            return;
        }
        SuperPlayH5Model superPlayerModel = getTByJsonString(data, SuperPlayH5Model.class);
        Bundle bundle = new Bundle();
        bundle.putString("packageId", superPlayerModel.getPackageId());
        Intent intent = new Intent(context, SuperPlayerActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, StaticUtil.START_REQUEST);
    }

    private void sendUserInfo() {
        Log.d(TAG, "sendUserInfo: ");
        // App-to-page call that reaches the page's "reLoginCallback" handler; the page's answer is
        // only logged.
        webView.callHandler("reLoginCallback", getJsonStringByObject(getUserInfo()), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.d(TAG, "onCallBack: reLoginCallback-" + data);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "---" + resultCode);
        // Any result code, including a cancelled one, reloads the page after returning from the
        // player.
        if (requestCode == StaticUtil.START_REQUEST) {
            Log.d(TAG, "onActivityResult: " + resultCode);
            webView.reload();
        }
    }

    @Override
    public void loginSucceed(String phone, String password) {
        super.loginSucceed(phone, password);
        sendUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so the default back handling never closes the activity;
        // setBack decides instead, and false is returned for every key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setBack();
        }
        return false;
    }

    private void setBack() {
        // The start page is recognised by an exact string match with url or ather_url. A null
        // current URL, like any other page, falls through to goBack.
        if (webView.getUrl() != null && (webView.getUrl().equals(url) || webView.getUrl().equals(ather_url))) {
            finishThis();
        } else {
            webView.goBack();
        }
    }

    private void finishThis() {
        finish();
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // Shows each loaded page's title in the title bar.
            titleView.setTitle(title);
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            /**
             * 当页面加载完毕以后，隐藏加载等待控件
             */
            progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            progressBar.setProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }
    }

    private class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // After the bridge client's own handling, the failed page is replaced with a blank
            // page.
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Script object with three exposed methods. getUserData serialises the UserInfo given to the
     * constructor, goBack forwards to scriptInterface only once one has been set, and reLogin
     * calls the activity's logIn.
     */
    public class JavaScriptInterface {

        private Context context;
        private UserInfo userInfo;
        private ScriptInterface scriptInterface;

        public JavaScriptInterface(Context context, UserInfo userInfo) {
            this.context = context;
            this.userInfo = userInfo;
        }

        public JavaScriptInterface setScriptInterface(ScriptInterface scriptInterface) {
            this.scriptInterface = scriptInterface;
            return this;
        }

        @JavascriptInterface
        public String getUserData() {
            Log.d(TAG, "getUserData: ");
            return getJsonStringByObject(userInfo);
        }

        @JavascriptInterface
        public void goBack() {
            Log.d(TAG, "goBack: ");
            if (scriptInterface != null) {
                scriptInterface.toFinish();
            }
        }

        @JavascriptInterface
        public void reLogin() {
            Log.d(TAG, "reLogin: ");
            logIn();
        }
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it asks for the permission
     * and returns false, and the answer arrives in onRequestPermissionsResult under requestCode.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == StaticUtil.REQUEST_CALL_PERMISSION) {
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, call runs again with the saved number and now passes the
                // permission check.
                call(phone);
            } else {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @JavascriptInterface
    public void call(String number) {
        this.phone = number;
        if (checkReadPermission(Manifest.permission.CALL_PHONE, StaticUtil.REQUEST_CALL_PERMISSION)) {//权限通过
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    @Override
    public void toFinish() {
        finishThis();
    }
}
