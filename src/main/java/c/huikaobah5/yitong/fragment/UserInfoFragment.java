/*
 * Shows the user's "mine" page. On every resume it refreshes the avatar, the name, and the
 * visibility of the edit area and logout button from the login state, and it reads the stored
 * server address. Taps on the bound rows all go through one onClick switch, which either starts an
 * activity or sends a token request. Logout uses request code 1 and the contact-phone lookup uses
 * code 2, and requestJsonSucceed and requestError route replies back by that code. A successful
 * phone lookup stores the number and opens the dialer, asking for CALL_PHONE first when it is not
 * granted.
 */
package c.huikaobah5.yitong.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.CameraActivity;
import c.huikaobah5.yitong.activity.DownloadAcitvity;
import c.huikaobah5.yitong.activity.H5Activity;
import c.huikaobah5.yitong.activity.HttpsetActivity;
import c.huikaobah5.yitong.activity.users.LoginActivity;
import c.huikaobah5.yitong.fragment.base.AppBaseFragment;
import c.huikaobah5.yitong.http.responseEntity.BaseResponse;
import c.huikaobah5.yitong.http.responseEntity.SystemResponse;
import c.huikaobah5.yitong.utils.StaticUtil;
import c.mylib.http.HttpUrlConstant;
import c.mylib.utils.ImageLoaderUtil;
import c.mylib.views.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 描述：我的界面
 */
public class UserInfoFragment extends AppBaseFragment {
    private static final String TAG = "UserInfoFragment";

    @BindView(R.id.act_userinfo_head_img)
    CircleImageView circleImageView;
    @BindView(R.id.act_userinfo_name_et)
    EditText editText;
    /**
     * Set in init(); hideInput skips hiding the keyboard while it is still null.
     */
    private InputMethodManager imm;
    @BindView(R.id.act_userinfo_click_ll)
    LinearLayout changeLl;
    /**
     * Baseline name text: checkNameChanged compares the field against it, so it must be reset
     * whenever the field is filled by code, as initView does.
     */
    private String nameText;
    @BindView(R.id.act_userinfo_time_tv)
    TextView timeTv;
    @BindView(R.id.act_userinfo_logout_tv)
    TextView logoutTv;
    //联系方式
    protected String phone = "";

    //=======修改ip=======
    private String saveIp = "";
    /**
     * Effective server address: the saved HttpIp value, or the default when none is stored; it is
     * recomputed on every onResume.
     */
    private String ip = "";

    @Override
    protected void init() {
        super.init();
        //input管理调起软键盘
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_userinfo, container, false);
        // Binding fills the @BindView fields and wires the click and focus listeners, so initView
        // and onClick only work after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume means a login or logout done in another activity shows up when the
        // user returns to this page.
        initView();
        //=======修改ip=======
        saveIp = (String) sharedPreferencesUtil.getData("HttpIp", "");
        if (saveIp.equals("")) {
            ip = "http://h5.example";
        } else {
            ip = saveIp;
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // INVISIBLE rather than GONE keeps the space these views take, so the layout does not
        // shift when logged out.
        changeLl.setVisibility(isLogined() ? View.VISIBLE : View.INVISIBLE);
        logoutTv.setVisibility(isLogined() ? View.VISIBLE : View.INVISIBLE);
        editText.setText(isLogined() ? getUserInfo().getUserName() : "未登录");
        // Capture the displayed text as the baseline so a later focus change does not treat this
        // refresh as a user edit.
        nameText = editText.getText().toString();
        if (isLogined())
            ImageLoader.getInstance().displayImage(getUserInfo().getHeadPhoto(), circleImageView, ImageLoaderUtil.getHighOptionsWithPic(R.mipmap.user_head));
        else
            circleImageView.setImageResource(R.mipmap.user_head);

    }

    @OnClick({R.id.act_userinfo_head_img, R.id.act_userinfo_dingdan_rl, R.id.act_userinfo_download_rl,
            R.id.act_userinfo_lianxi_rl, R.id.act_userinfo_set_rl,R.id.act_userinfo_click_ll,R.id.act_userinfo_logout_tv})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Class cls = null;
        switch (view.getId()) {
            case R.id.act_userinfo_head_img:
                if (!isLogined())
                    cls = LoginActivity.class;
                else
                    cls = CameraActivity.class;
                break;
            // The name area takes no action here: cls stays null, so nothing starts.
            case R.id.act_userinfo_click_ll:
                break;
            case R.id.act_userinfo_dingdan_rl:
                //我的课表
                bundle.putString("webUrl",HttpUrlConstant.MYCLASS+"?");
                // H5Activity receives the schedule page address through the webUrl extra.
                cls = H5Activity.class;
                break;
            case R.id.act_userinfo_download_rl:
                cls = DownloadAcitvity.class;
                break;
            // Logout and the contact lookup start requests instead of navigating; their outcomes
            // arrive in requestJsonSucceed or requestError.
            case R.id.act_userinfo_logout_tv:
                logout();
                break;
            case R.id.act_userinfo_lianxi_rl:
                getPhone();
                break;

            case R.id.act_userinfo_set_rl:
                cls = HttpsetActivity.class;
                break;
        }
        if (cls != null) {
            startToNextClass(bundle, cls);
        }
    }

    private void getPhone() {
        // The progress dialog is closed in requestJsonSucceed or requestError for code 2, and a
        // good reply reaches toCall through initPhoneJson.
        showCustomProgress("正在请求联系方式，请稍等");
        postOfOusWithToken(HttpUrlConstant.SYSTEMINFO, 2, "");
    }

    /**
     * 打电话
     */
    private void toCall() {
        // phone starts empty and is only set from a successful system-info reply.
        if (!phone.equals("")) {
            if (checkPermission(Manifest.permission.CALL_PHONE)) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // The request code must match the check in doRequesrPermission, which calls toCall
                // again with the already stored phone.
                requestPermission(StaticUtil.REQUEST_CALL_PERMISSION, new String[]{Manifest.permission.CALL_PHONE});
            }
        } else {
            toast("未获得联系方式");
        }
    }

    @Override
    protected void doRequesrPermission(int requestCode, String[] permissions, int[] grantResults) {
        super.doRequesrPermission(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass. An empty permissions array also takes
        // the toCall branch, where checkPermission decides again; grantResults[0] is read only
        // when the array is non-empty.
        if (requestCode == StaticUtil.REQUEST_CALL_PERMISSION) {
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCall();
            } else {
                toast("请允许拨号权限后再试");
            }
        }
    }

    @OnFocusChange(R.id.act_userinfo_name_et)
    public void onFocusChange(boolean hasFocus) {
        // Runs on both gaining and losing focus; saveName acts only when the text differs from the
        // baseline, so focus changes without edits send nothing.
        Log.d(TAG, "onFocusChange: " + hasFocus);
        saveName();
    }

    /**
     * 修改名称
     */
    private void saveName() {
        if (checkNameChanged()) {
            // Moving the baseline before submitting stops the same name from being submitted again
            // on the next focus change.
            nameText = editText.getText().toString();
            submitName();
        }
    }

    private void submitName() {

    }

    /**
     * 检测名字是否修改
     */
    private boolean checkNameChanged() {
        // Example: baseline "abc" with field "abc" gives false; field "abcd" gives true.
        String name = editText.getText().toString();
        boolean isChange = !nameText.equals(name);
        return isChange;
    }

    /**
     * 设置可编辑状态，focus后调起软键盘
     */
    private void setEdit(boolean isEdit) {
        Log.d(TAG, "setEdit: ");
        // Enabling also toggles the soft keyboard and puts the cursor after the last character.
        // Disabling only turns the field off, so hideInput hides the keyboard first.
        editText.setEnabled(isEdit);
        if (isEdit) {
            //主动调起软键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            editText.setSelection(editText.getText().toString().length());
            Log.d(TAG, "setEdit: ");
        }
    }


    /**
     * 跳到下一个activity
     */
    private void startToNextClass(Bundle bundle, Class<?> cls) {
        // Every navigation from onClick passes through here, so a logged-out user always lands on
        // the login screen and the bundle is dropped.
        if (isLogined())//登陆状态
        {
            startNextActivity(bundle, cls);
        } else {
            startNextActivity(LoginActivity.class);
        }
    }

    /**
     * 注销
     */
    private void logout() {
        showCustomProgress("正在注销登录");
        // Request code 1 ties the reply to initLogouJson and to the logout failure toast in
        // requestError.
        postOfOusWithToken(HttpUrlConstant.LOGOUT, 1, "");
    }

    @Override
    public void requestJsonSucceed(int code, String backJson) {
        super.requestJsonSucceed(code, backJson);
        Log.d(TAG, "requestJsonSucceed: " + backJson);
        // Codes match those given to postOfOusWithToken; other codes are left to the superclass.
        // The progress dialog is dismissed before parsing, so it also closes when the body is
        // empty.
        if (code == 1) {
            dissCustomProgress();
            initLogouJson(backJson);
        } else if (code == 2) {
            //联系方式
            dissCustomProgress();
            initPhoneJson(backJson);
        }
    }

    private void initPhoneJson(String backJson) {
        // A null or empty body ends here with no message.
        if (backJson == null || backJson.equals(""))
            return;
        SystemResponse response = getTByJsonString(backJson, SystemResponse.class);
        // Dialing happens only when the reply parses, passes code200() and carries data; any other
        // reply leaves phone unchanged and shows nothing.
        if (response != null && response.code200() && response.getData() != null) {
            phone = response.getData().getPhone();
            toCall();
        }
    }

    @Override
    public void requestError(int code, String errorMsg) {
        super.requestError(code, errorMsg);
        // Each failure shows its own toast and closes the progress dialog opened by the matching
        // request; phone and login state stay unchanged.
        if (code == 1) {
            toast("注销失败");
            dissCustomProgress();
        } else if (code == 2) {
            toast("联系电话获取失败");
            dissCustomProgress();
        }
    }

    /**
     * 注销返回
     */
    private void initLogouJson(String backJson) {
        if (backJson == null || backJson.equals(""))
            return;
        BaseResponse response = getTByJsonString(backJson, BaseResponse.class);
        // Local user info is cleared only after the server confirms logout, and then the login
        // screen opens.
        if (response != null && response.code200()) {
            userInfoUtil.clearUserInfo();
            startNextActivity(LoginActivity.class);
        }
    }

    /**
     * 点击edittext外面关闭键盘，取消编辑
     */
    public void hideInput(MotionEvent event) {
        // Uses the activity's current focus, so any focused EditText on the screen counts, not
        // only the name field.
        View view = activity.getCurrentFocus();
        if (isShouldHideInput(view, event)) {
            if (imm != null) {
                Log.d(TAG, "hideInput: ");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                setEdit(false);
            }
        }
    }

    /**
     * 获得editText enable的状态
     */
    public boolean getEditTextEnable() {
        // Tells callers whether the name field is in the edit mode that setEdit switches.
        return editText.isEnabled();
    }

    /**
     * 判断点击的是否为editText
     *
     * @param v     焦点View
     * @param event 触摸事件
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus or a view that is not an EditText never asks for hiding.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Example: a field at (100, 200) sized 300x50 spans x 100 to 400 and y 200 to 250. A
            // touch at (250, 220) returns false and one at (250, 300) returns true. The bounds are
            // strict, so a touch exactly on an edge counts as outside.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // 确保焦点移除
                return true;
            }
        }
        return false;
    }
}
