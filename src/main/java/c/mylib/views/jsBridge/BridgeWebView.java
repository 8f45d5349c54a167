package c.mylib.views.jsBridge;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * X5 WebView with a two-way JS bridge. Messages are JSON objects: a call is
 * {handlerName, data, callbackId} and an answer is {responseId, responseData}. The page sends them
 * as yy://message/ URLs that {@link BridgeWebViewClient} intercepts; the app sends them by calling
 * WebViewJavascriptBridge._handleMessageFromNative in the page.
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; its answer goes to callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        message.put("handlerName", handlerName);
        message.put("data", data);
        if (callback != null) {
            String callbackId = "java_cb_" + (++uniqueId);
            callbacks.put(callbackId, callback);
            message.put("callbackId", callbackId);
        }
        send(message);
    }

    /** Handles one message from the page: an answer to callHandler, or a call of a registered handler. */
    void handleMessage(String json) {
        JSONObject message = JSONObject.parseObject(json);
        String responseId = message.getString("responseId");
        if (responseId != null) {
            CallBackFunction callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(message.getString("responseData"));
            }
            return;
        }
        BridgeHandler handler = handlers.get(message.getString("handlerName"));
        if (handler == null) {
            return;
        }
        final String callbackId = message.getString("callbackId");
        handler.handler(message.getString("data"), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId != null) {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                    send(response);
                }
            }
        });
    }

    private void send(JSONObject message) {
        // A javascript: URL may be percent-decoded before it runs, so no raw '%' goes into it.
        String json = message.toJSONString().replace("%", "\\u0025");
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + json + ");");
    }
}
