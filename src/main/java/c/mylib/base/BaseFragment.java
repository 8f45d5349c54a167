/*
 * Fragment counterpart of the activity base: onAttach stores the host activity as context, builds
 * the toast, HTTP, preference and progress helpers, and then calls init for subclasses. Requests
 * go through get/post helpers that check connectivity first. When offline they only show a toast;
 * otherwise they pass this fragment as the OkHttpInterface callback, whose two error callbacks
 * both lead to requestError. It also offers JSON conversion, reused loading, progress and
 * confirmation dialogs, navigation that can finish the host activity or wait for a result, and
 * permission checks whose results arrive in the doRequesrPermission hook.
 */
package c.mylib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import c.mylib.R;
import c.mylib.http.OKhttpHandler;
import c.mylib.http.OkHttpInterface;
import c.mylib.utils.CommonDialog;
import c.mylib.utils.NetUtil;
import c.mylib.utils.SharedPreferencesUtil;
import c.mylib.utils.ToastUtil;
import c.mylib.views.CustomProgress;

import com.alibaba.fastjson.JSON;

public class BaseFragment extends Fragment implements OkHttpInterface {
    protected Context context;
    protected Activity activity;
    /**
     * Sent as the Authorization header value by the WithToken helpers; nothing here assigns it, so
     * a subclass must set it before calling them.
     */
    protected String token;

    protected OKhttpHandler oKhttpHandler;
    protected SharedPreferencesUtil sharedPreferencesUtil;

    private ToastUtil toastUtil;
    protected CustomProgress customProgress;

    /**
     * 在onAttach中调用，供子类初始化
     */
    protected void init() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The helpers exist only from attachment on, so subclasses should use them in init or
        // later lifecycle calls, not in a constructor.
        this.context = activity;
        this.activity = activity;
        toastUtil = new ToastUtil(context);
        oKhttpHandler = OKhttpHandler.getInstance();
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        initCustomProgress();
        // Runs after the helpers are built, so that init overrides can use them.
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

    protected void dissCustomProgress() {
        // Relies on customProgress having been created in onAttach.
        customProgress.dismiss();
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
        // The cast is unchecked, so the caller must pick a T that matches the class passed in.
        return (T) JSON.parseObject(jsonString, object);
    }

    protected boolean checkJson(String message) {
        // True only for a non-null, non-empty string; whitespace alone still passes.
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
            // Uses the host activity stored on attach as the dialog's context.
            dialog = ProgressDialog.show(context, "提示", message, false);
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
        if (isfinish) {
            // Finishes the host activity, not only this fragment; isfinish is unboxed and must not
            // be null.
            activity.finish();
        }
    }

    public void startNextActivity(Class<?> object) {
        showActivity(object);
    }

    public void startNextActivity(Class<?> object, Boolean isfinish) {
        showActivity(object);
        if (isfinish) {
            activity.finish();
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
        // Fragment.startActivity goes through the host, so the fragment must be attached when this
        // runs.
        startActivity(intent);
    }

    public void startNextActivityForResult(Class<?> object, int requestCode) {
        Intent intent = new Intent(context, object);
        // Because the fragment starts it, the result is delivered to this fragment's
        // onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void startNextActivityForResult(Class<?> object, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, object);
        if (bundle != null) {
            // A null bundle starts the activity with no extras.
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    private boolean hasNet() {
        if (NetUtil.getNetStatus(context)) {
            return true;
        }
        // Unlike the activity base, the offline state only shows a toast: requestError is not
        // called and the request is dropped.
        toast(getString(R.string.post_fail));
        return false;
    }

    protected void getOfIze(String url, int what) {
        if (hasNet()) {
            oKhttpHandler.getOKhttpIze(url, what, this);
        }
    }

    protected void getOfOus(String url, int what) {
        if (hasNet()) {
            // Passes this fragment as the OkHttpInterface callback along with the caller's what
            // code.
            oKhttpHandler.getOKhttpOus(url, what, this);
        }
    }

    protected void getOfOusWithToken(String url, int what) {
        if (hasNet()) {
            // Adds an Authorization header carrying token, which is still null if no subclass has
            // set it.
            oKhttpHandler.getOKhttpOus("Authorization", token, url, what,
                    this);
        }
    }

    protected void postOfOusWithToken(String url, int what, String json) {
        if (hasNet()) {
            oKhttpHandler.postOKhttpOus("Authorization", token, url, what,
                    this, json);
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

    private CommonDialog commonDialog;

    protected void dismissCommonDialog() {
        // Assumes showCommonDialog ran first, since the dialog is created only there.
        commonDialog.dismiss();
    }

    /**
     * Default cancel action when no cancel listener is given: it just closes the dialog.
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
        // One CommonDialog is reused, so each call resets every field below instead of carrying
        // over the previous message.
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
        // Turns the two string resource ids into text before delegating.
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
        // Defaults to the submit and cancel resource texts, with outside touches unable to close
        // the dialog.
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
        // A null cancel listener makes the cancel button fall back to cancleClickListener.
        showCommonDialog(message, clickListener, null, true,
                R.string.submit_text, R.string.cancel_text, false);
    }

    private void initDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(context);
        }
    }

    protected boolean checkPermission(String... permission) {
        // Below Android 6.0 permissions are granted at install, so every check passes; an empty
        // argument list also yields true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String s : permission) {
            if (ContextCompat.checkSelfPermission(context, s)
                    != PackageManager.PERMISSION_GRANTED) {
                // One permission that is not granted makes the whole check false.
                return false;
            }
        }
        return true;
    }

    protected void requestPermission(int code, String[] permission) {
        // Fragment.requestPermissions sends the answer to this fragment's
        // onRequestPermissionsResult rather than only to the host's.
        requestPermissions(permission, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to doRequesrPermission, which subclasses override.
        doRequesrPermission(requestCode, permissions, grantResults);
    }

    protected void doRequesrPermission(int requestCode, String[] permissions,
                                       int[] grantResults) {

    }
}
