/*
 * Shared request helper that always reports results through an Android Handler, so listener
 * callbacks run on the thread whose Looper that Handler bound to. The "Ize" methods run a blocking
 * call on a three-thread pool, and the "Ous" methods use OkHttp's own asynchronous enqueue. Both
 * paths pack the caller's msgFlag, the result text and the listener into a ResponseModel and send
 * it as a Message whose what is a StatusFlag code. handleMessage then unpacks it and calls the
 * matching OkHttpInterface method, passing msgFlag back unchanged so one listener can tell several
 * requests apart.
 */
package c.mylib.http;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKhttpHandler {
    private static OKhttpHandler oKhttpHandler;
    private OkHttpClient client;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private Executor executor;

    /**
     * Creates the single instance on the first call and builds its client right away. Every
     * request method dereferences client, so this order is required.
     */
    public static OKhttpHandler getInstance() {
        if (oKhttpHandler == null) {
            oKhttpHandler = new OKhttpHandler();
            oKhttpHandler.getClient();
        }
        return oKhttpHandler;
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs it, which is the
     * thread making the first getInstance call. That thread must have a Looper (normally the main
     * thread), or construction throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what picks the callback and msg.obj always carries the ResponseModel. Codes not
            // listed here, such as OKHTTP_RESPONSE_FLAG, are ignored.
            switch (msg.what) {
                case StatusFlag.OKHTTP_SUCCEED_FLAG:
                    getSucceedMessage(msg);
                    break;
                case StatusFlag.OKHTTP_FAILED_INTERNET_FLAG:
                    getInternetMessage(msg);
                    break;
                case StatusFlag.OKHTTP_FAILED_LOCAL_FLAG:
                    getLocalMessage(msg);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * These three unpackers differ only in which listener method they reach.
     */
    private void getSucceedMessage(Message msg) {
        ResponseModel mResponseModel = (ResponseModel) msg.obj;
        String jsonStr = mResponseModel.getJsonStr();
        setInterfaceSucceed(mResponseModel, jsonStr);
    }

    private void getInternetMessage(Message msg) {
        ResponseModel mResponseModel = (ResponseModel) msg.obj;
        String jsonStr = mResponseModel.getJsonStr();
        setInterfaceInternetError(mResponseModel, jsonStr);
    }

    private void getLocalMessage(Message msg) {
        ResponseModel mResponseModel = (ResponseModel) msg.obj;
        String jsonStr = mResponseModel.getJsonStr();
        setInterfaceLocalError(mResponseModel, jsonStr);
    }


    /**
     * The listener gets back the msgFlag it passed in, not the StatusFlag code.
     */
    private void setInterfaceSucceed(ResponseModel mResponseModel, String jsonStr) {
        mResponseModel.getoKhttpInterface().requestJsonSucceed(mResponseModel.getMsgFlag(), jsonStr);
    }

    private void setInterfaceLocalError(ResponseModel mResponseModel, String jsonStr) {
        mResponseModel.getoKhttpInterface().requestJsonErrorForLocal(mResponseModel.getMsgFlag(), jsonStr);
    }

    private void setInterfaceInternetError(ResponseModel mResponseModel, String jsonStr) {
        mResponseModel.getoKhttpInterface().requestJsonErrorForInternet(mResponseModel.getMsgFlag(), jsonStr);
    }

    /**
     * Called from pool or OkHttp threads; posting the Message moves the callback onto the
     * handler's thread.
     */
    private void sendResponseMessage(int okhttpStatusFlag, String jsonStr, int msgFlag,
                                     OkHttpInterface okHttpInterface) {
        ResponseModel mResponseModel = getResponseModel(msgFlag, jsonStr, okHttpInterface);
        Message msg = getMessage(okhttpStatusFlag, mResponseModel);
        mHandler.sendMessage(msg);
    }

    /**
     * Used for IOExceptions. The exception detail is replaced by a fixed message, and the result
     * is reported as an internet error.
     */
    private void sendFailMessage(int msgFlag, OkHttpInterface okHttpInterface) {
        ResponseModel mResponseModel = getResponseModel(msgFlag, "请求失败，请重试", okHttpInterface);
        Message msg = getMessage(StatusFlag.OKHTTP_FAILED_INTERNET_FLAG, mResponseModel);
        mHandler.sendMessage(msg);
    }

    /**
     * The only path here that leads to requestJsonErrorForLocal.
     */
    private void sendLocalFailMessage(int msgFlag, OkHttpInterface okHttpInterface) {
        ResponseModel mResponseModel = getResponseModel(msgFlag, "请求失败，请重试", okHttpInterface);
        Message msg = getMessage(StatusFlag.OKHTTP_FAILED_LOCAL_FLAG, mResponseModel);
        mHandler.sendMessage(msg);

    }

    private Message getMessage(int okhttpStatusFlag, ResponseModel mResponseModel) {
        Message msg = new Message();
        msg.what = okhttpStatusFlag;
        msg.obj = mResponseModel;
        return msg;
    }

    private ResponseModel getResponseModel(int msgFlag, String response,
                                           OkHttpInterface okHttpInterface) {
        ResponseModel mResponseModel = new ResponseModel();
        mResponseModel.setMsgFlag(msgFlag);  //将msgflag封装到responseModel中
        mResponseModel.setJsonStr(response);  //将Json字符串封装到ResponseModel中
        mResponseModel.setoKhttpInterface(okHttpInterface);
        return mResponseModel;
    }


    /**
     * 连接参数，连接超时5s，读写超时10s
     */
    private void getClient() {
        // The existing comment's timeouts apply to this one client, which both the pool and the
        // enqueue paths share.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    // 设置连接超时时间
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
    }
    /**
     * Built lazily on the first "Ize" request. With a fixed pool, a fourth concurrent request
     * waits in the pool's queue until one of the three threads frees up.
     */
    private void initExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }
    }
    private void executeRun(Runnable runnable) {
        initExecutor();
        executor.execute(runnable);
    }



    /**
     * get请求
     */
    public void getOKhttpIze(final String url, final int msgFlag, final OkHttpInterface okHttpInterface) {
        // Blocking GET run on the pool, with the result delivered through the handler.
        executeRun(getRunnable(url, msgFlag, okHttpInterface));
    }

    /**
     * Non-blocking GET dispatched by OkHttp, with the result delivered through the same handler.
     */
    public void getOKhttpOus(final String url, final int msgFlag, final OkHttpInterface okHttpInterface) {
        Request request=getGetRequest(url);
        setCall(request,msgFlag,okHttpInterface);
    }



    /**
     * Same as the GET above, but it adds one request header keyStr: value.
     */
    public void getOKhttpOus(final String keyStr,final String value, final String url, final int msgFlag, final OkHttpInterface okHttpInterface) {
        Request request=getGetRequest(keyStr,value,url);
        setCall(request,msgFlag,okHttpInterface);
    }

    /**
     * post请求
     */
    public void postOKhttpIze(final String url, final int msgFlag, final OkHttpInterface okHttpInterface,final String json) {
        executeRun(postRunnale(url, msgFlag, okHttpInterface,json));
    }

    /**
     * post请求
     */
    public void postOKhttpOus(final String url, final int msgFlag, final OkHttpInterface okHttpInterface,final String json) {
        Request request=getPostRequest(url,json);
        setCall(request,msgFlag,okHttpInterface);
    }

    /**
     * post请求
     */
    public void postOKhttpOus(final String keyStr,final String value,final String url, final int msgFlag, final OkHttpInterface okHttpInterface, final String json) {
        Request request=getPostRequest(keyStr,value,url,json);
        setCall(request,msgFlag,okHttpInterface);
    }


    private Request getGetRequest(final String url){
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        return request;
    }
    
    /**
     * header() replaces any earlier value under the same name instead of adding a second one.
     */
    private Request getGetRequest(final String keyStr,final String value,final String url){
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header(keyStr,value)
                .build();
        return request;
    }
    
    private Request getPostRequest(final String url,final String json){
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        return request;
    }

    private Request getPostRequest(final String keyStr,final String value,final String url,final String json){
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header(keyStr,value)
                .build();
        return request;
    }


    /**
     * 创建runnable
     */
    private Runnable getRunnable(final String url, final int msgFlag, final OkHttpInterface okHttpInterface) {
        return  new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() holds this pool thread until the call finishes or a timeout fires.
                    Response response = client.newCall(getGetRequest(url)).execute();
                    if (response.isSuccessful()) {
                        String jsonStr = response.body().string();
                        sendResponseMessage(StatusFlag.OKHTTP_SUCCEED_FLAG, jsonStr, msgFlag, okHttpInterface);
                    } else {
                        response.close();
                        // message() is the status-line reason phrase, for example "Not Found" for
                        // a 404. It can still be read after close() because it does not come from
                        // the body, though it may be empty.
                        sendResponseMessage(StatusFlag.OKHTTP_FAILED_INTERNET_FLAG, response.message(), msgFlag, okHttpInterface);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Also reached if reading a successful body fails, so a 2xx can end up
                    // reported as an internet error.
                    sendFailMessage(msgFlag, okHttpInterface);
                }
            }
        };
    }

    /**
     * 创建runnable
     */
    private Runnable postRunnale(final String url, final int msgFlag, final OkHttpInterface okHttpInterface,final String json) {
        return  new Runnable() {
            @Override
            public void run() {
                try {
                    // Same result handling as the GET runnable, with the POST body built by
                    // getPostRequest.
                    Response response = client.newCall(getPostRequest(url,json)).execute();
                    if (response.isSuccessful()) {
                        String jsonStr = response.body().string();
                        sendResponseMessage(StatusFlag.OKHTTP_SUCCEED_FLAG, jsonStr, msgFlag, okHttpInterface);
                    } else {
                        response.close();
                        sendResponseMessage(StatusFlag.OKHTTP_FAILED_INTERNET_FLAG, response.message(), msgFlag, okHttpInterface);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    sendFailMessage(msgFlag, okHttpInterface);
                }
            }
        };
    }






    /**
     * enqueue() returns at once. OkHttp calls onFailure or onResponse on its own worker thread,
     * and each outcome is then forwarded through the handler.
     */
    private void setCall(Request request,final int msgFlag, final OkHttpInterface okHttpInterface) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is not logged or passed on; the listener receives only the fixed
                // failure text.
                sendFailMessage(msgFlag, okHttpInterface);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonStr = response.body().string();
                    sendResponseMessage(StatusFlag.OKHTTP_SUCCEED_FLAG, jsonStr, msgFlag, okHttpInterface);
                } else {
                    response.close();
                    sendResponseMessage(StatusFlag.OKHTTP_FAILED_INTERNET_FLAG, response.message(), msgFlag, okHttpInterface);
                }
            }
        });
    }

}
