/*
 * Serves as the WeChat SDK callback screen: onCreate builds an API object with the shared app id,
 * registers it and hands the launching intent to it, and the SDK then passes the request or
 * response back to onReq or onResp here. onResp turns a send-message result code into a short text
 * that it logs and toasts, while onReq only logs the request type. Both finish the activity once
 * done.
 */
package c.huikaobah5.yitong.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import c.huikaobah5.yitong.activity.AppBaseActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends AppBaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;
    private MyHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂来创建微信Api的接口
        api = WXAPIFactory.createWXAPI(this, AppInfoUtil.APPID, false);
        // 将应用的AppId注册到微信中；
        api.registerApp(AppInfoUtil.APPID);
        // Passes this activity as the event handler, so the SDK's reply arrives in onReq or
        // onResp; the Handler below is created only after that dispatch.
        api.handleIntent(this.getIntent(), this);
        handler = new MyHandler(this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Stays empty for every type except send-message, so a payment response logs and toasts an
        // empty string.
        String result = "";
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = resp.errCode;
        }
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            String destination = "";
            int errCode = resp.errCode;
            // Any code other than the four checked here falls through to the generic text.
            if (errCode == BaseResp.ErrCode.ERR_UNSUPPORT) {
                destination = "不支持错误";
            } else if (errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                destination = "发送被拒绝";
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                destination = "发送取消";
            } else if (errCode == BaseResp.ErrCode.ERR_OK) {
                destination = "发送成功";
            } else {
                destination = "发送返回";
            }
            result = destination;
        }
        Log.d(TAG, "onResp: " + result);
        toast(result);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq: " + req.getType());
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * Holds the activity only through a weak reference, so a queued message does not keep a
     * finished activity in memory.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity activity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(
                    activity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
