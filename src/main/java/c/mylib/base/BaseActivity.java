/*
 * Base for the app's activities: onCreate hides the title bar and builds the shared helpers for
 * toasts, HTTP, status bar, preferences, permissions and a progress view. It then calls init,
 * which by default paints the status bar white. Request helpers check connectivity first and
 * report an offline state through requestJsonErrorForLocal; the activity itself is the
 * OkHttpInterface callback, and both error callbacks lead into requestError for subclasses to
 * override. It also wraps permission checks, navigation to other activities, fastjson conversion,
 * and progress, loading and confirmation dialogs that are built on first use and then reused.
 */
package c.mylib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import c.mylib.R;
import c.mylib.http.OKhttpHandler;
import c.mylib.http.OkHttpInterface;
import c.mylib.utils.CommonDialog;
import c.mylib.utils.NetUtil;
import c.mylib.utils.PermissionUtil;
import c.mylib.utils.SharedPreferencesUtil;
import c.mylib.utils.StatusBarUtil;
import c.mylib.utils.ToastUtil;
import c.mylib.views.CustomProgress;

import com.alibaba.fastjson.JSON;

public abstract class BaseActivity extends FragmentActivity implements
        OkHttpInterface {
    protected Context context;
    /**
     * Sent as the Authorization header value by the WithToken request helpers; nothing here
     * assigns it, so a subclass must set it before calling them.
     */
    protected String token;

    protected OKhttpHandler oKhttpHandler;
    protected SharedPreferencesUtil sharedPreferencesUtil;
    protected PermissionUtil permissionUtil;
    private ToastUtil toastUtil;

    private int colorId;
    private StatusBarUtil statusBarUtil;
    protected CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is set, which is why it comes right after
        // super.onCreate and ahead of init.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        toastUtil = new ToastUtil(this);
        oKhttpHandler = OKhttpHandler.getInstance();
        statusBarUtil = new StatusBarUtil(this);
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        permissionUtil = PermissionUtil.getInstance(context);
        initCustomProgress();
        // Runs last so that overrides of init can use every helper built above.
        init();
    }

    //自定义进度框
    private void initCustomProgress() {
        // Created once and reused; showCustomProgress calls this again in case it is still null.
        if (customProgress == null) {
            customProgress = new CustomProgress(context,
                    R.style.Custom_Progress).initProgress();
        }
    }

    protected void showCustomProgress(String message, boolean cancel,
                                      DialogInterface.OnCancelListener onCancelListener) {
        initCustomProgress();
        customProgress.show(message, cancel, onCancelListener);
    }

    protected void showCustomProgress(String message) {
        showCustomProgress(message, false, null);
    }

    protected void showCustomProgress() {
        showCustomProgress("正在加载...");
    }

    /**
     * Relies on customProgress having been created in onCreate.
     */
    protected void dissCustomProgress() {
        customProgress.dismiss();
    }

    protected boolean checkPermission(String... permission) {
        // Below Android 6.0 permissions are granted at install, so every check passes; with no
        // arguments the loop is skipped and the result is also true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String s : permission) {
            // Stops at the first permission not granted, so one missing entry makes the whole
            // check false.
            if (ContextCompat.checkSelfPermission(this, s)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void requestPermission(int code, String[] permission) {
        ActivityCompat.requestPermissions(this, permission, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the doRequesrPermission hook, which subclasses override to react
        // to the code passed to requestPermission.
        doRequesrPermission(requestCode, permissions, grantResults);
    }

    protected void doRequesrPermission(int requestCode, String[] permissions,
                                       int[] grantResults) {

    }

    protected boolean checkPremission(String[] permissions) {
        boolean flag = true;
        // Uses the same version rule as checkPermission, but leaves the per-permission test to
        // PermissionUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = permissionUtil.checkPermission(permissions);
        }
        return flag;
    }

    protected String[] getNoPremission(String[] permissions) {
        return permissionUtil.getNoPermission(permissions);
    }

    /*
     * 初始化
     */
    protected void init() {
        setBar();
    }

    /*
     * 设置状态栏颜色
     */
    protected void setBar() {
        setStatusBarColor(R.color.white);
    }

    /*
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int colorId) {
        statusBarUtil.setStatusBar(colorId);
    }

    protected void toast(String message) {
        toastUtil.toastShort(message);
    }

    /*
     * 通过JSON转换字符串
     */
    protected String getJsonStringByObject(Object object) {
        return JSON.toJSONString(object);
    }

    /*
     * 通过字符串转换成object对象
     */
    protected <T> T getTByJsonString(String jsonString, Class<?> object) {
        // The cast is unchecked, so the caller must choose a T that matches the class passed in.
        return (T) JSON.parseObject(jsonString, object);
    }

    protected boolean checkJson(String message) {
        // True only for a non-null, non-empty string; a string of spaces still passes.
        if (message != null && !message.equals("")) {
            return true;
        }
        return false;
    }

    private ProgressDialog dialog;

    /*
     * 取消dialog的显示
     */
    protected void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The first call creates and shows the dialog. After that, a hidden dialog is shown again with
     * the new text, and one already on screen only has its text replaced.
     */
    protected void showLoadingDialog(String message) {
        initLoadingDialog(message);
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void showLoadingDialog() {
        showLoadingDialog("正在加载，请稍等..");
    }

    private void initLoadingDialog(String message) {
        if (dialog == null) {
            dialog = ProgressDialog.show(this, "提示", message, false);
        }
    }

    @Override
    public void requestJsonSucceed(int what, String result) {

    }

    @Override
    public void requestJsonErrorForLocal(int what, String result) {
        requestError(what, result);
    }

    @Override
    public void requestJsonErrorForInternet(int what, String result) {
        requestError(what, result);
    }

    public void requestError(int what, String result) {

    }

    public void startNextActivity(Bundle bundle, Class<?> object) {
        showActivity(object, bundle);
    }

    public void startNextActivity(Bundle bundle, Class<?> object,
                                  Boolean isfinish) {
        showActivity(object, bundle);
        // isfinish is unboxed, so it must not be null; when it is true the activity finishes after
        // starting the next one and so leaves the back stack.
        if (isfinish) {
            finish();
        }
    }

    public void startNextActivity(Class<?> object) {
        showActivity(object);
    }

    public void startNextActivity(Class<?> object, Boolean isfinish) {
        showActivity(object);
        if (isfinish) {
            finish();
        }
    }

    private void showActivity(Class<?> object) {
        showActivity(object, null);
    }

    private void showActivity(Class<?> object, Bundle bundle) {
        Intent intent = new Intent(context, object);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private boolean hasNet() {
        if (NetUtil.getNetStatus(context)) {
            return true;
        }
        // The offline state is reported through the local error callback with what 0 and the
        // post_fail text, so it reaches requestError like any failed request, and the request
        // itself is skipped.
        requestJsonErrorForLocal(0,
                getString(R.string.post_fail));
        return false;
    }

    protected void getOfIze(String url, int what) {
        if (hasNet()) {
            // Passes this activity as the OkHttpInterface callback along with the caller's what
            // code.
            oKhttpHandler.getOKhttpIze(url, what, this);
        }
    }

    protected void getOfOus(String url, int what) {
        if (hasNet()) {
            oKhttpHandler.getOKhttpOus(url, what, this);
        }
    }

    protected void getOfOusWithToken(String url, int what) {
        if (hasNet()) {
            // Adds an Authorization header carrying token; a null token is handed on exactly as it
            // is.
            oKhttpHandler.getOKhttpOus("Authorization", token, url, what,
                    this);
        }
    }

    protected void postOfIze(String url, int what, String json) {
        if (hasNet()) {
            oKhttpHandler.postOKhttpIze(url, what, this, json);
        }
    }

    protected void postOfOus(String url, int what, String json) {
        if (hasNet()) {
            oKhttpHandler.postOKhttpOus(url, what, this, json);
        }
    }

    protected void postOfOusWithToken(String url, int what, String json) {
        if (hasNet()) {
            oKhttpHandler.postOKhttpOus("Authorization", token, url, what,
                    this, json);
        }
    }

    private CommonDialog commonDialog;

    protected void dismissCommonDialog() {
        // Assumes showCommonDialog ran first, since the dialog is only created there.
        commonDialog.dismiss();
    }

    /**
     * Default cancel action, used when a caller passes no cancel listener: it only closes the
     * dialog.
     */
    private OnClickListener cancleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissCommonDialog();

        }
    };

    private void showCommonDialog(String message, OnClickListener clickListener,
                                  OnClickListener cancelListener,
                                  boolean iscancelDialog, String dialogText,
                                  String cancelText, boolean isCancel) {
        // The single CommonDialog is reused, so every field below is reset on each call instead of
        // carrying over from the last message.
        initDialog();
        commonDialog.show();
        commonDialog.setCancel(iscancelDialog, message);
        commonDialog.goneProgress();
        // The back key never closes the dialog; a touch outside closes it only when isCancel is
        // true.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(isCancel);
        commonDialog.setDialog_text(dialogText);
        commonDialog.setcancelDialog_text(cancelText);
        commonDialog.setBtnOnClick(clickListener);
        commonDialog
                .setCancelBtnOnClick(cancelListener == null ? cancleClickListener
                        : cancelListener);
    }

    protected void showCommonDialog(String message,
                                    OnClickListener clickListener,
                                    OnClickListener cancelListener, boolean iscancelDialog,
                                    int dialogText, int cancelText, boolean isCancel) {
        // Resolves the two string resource ids to text before delegating.
        showCommonDialog(message, clickListener, cancelListener, iscancelDialog,
                getString(dialogText), getString(cancelText), isCancel);
    }

    protected void showCommonDialog(String message,
                                    OnClickListener clickListener,
                                    OnClickListener cancelListener, boolean iscancelDialog,
                                    int dialogText, int cancelText) {
        showCommonDialog(message, clickListener, cancelListener, iscancelDialog,
                getString(dialogText), getString(cancelText), false);
    }

    protected void showCommonDialog(String message,
                                    OnClickListener clickListener,
                                    OnClickListener cancelListener, boolean iscancelDialog) {
        // Falls back to the submit and cancel resource texts and keeps outside touches from
        // closing the dialog.
        showCommonDialog(message, clickListener, cancelListener, iscancelDialog,
                R.string.submit_text, R.string.cancel_text, false);
    }

    protected void showCommonDialog(String message,
                                    OnClickListener clickListener,
                                    OnClickListener cancelListener) {
        showCommonDialog(message, clickListener, cancelListener, true,
                R.string.submit_text, R.string.cancel_text, false);
    }

    protected void showCommonDialog(String message, OnClickListener clickListener) {
        // A null cancel listener makes the cancel button use cancleClickListener, which just
        // dismisses the dialog.
        showCommonDialog(message, clickListener, null, true,
                R.string.submit_text, R.string.cancel_text, false);
    }

    private void initDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(context);
        }
    }
}
