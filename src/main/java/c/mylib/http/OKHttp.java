/*
 * Runs one blocking OkHttp GET or POST per call on a newly started thread and reports the outcome
 * to the OkHttpInterface on that same background thread. Callers that update views must switch
 * threads themselves. A non-2xx status gives requestJsonErrorForLocal with FAIL_R, an IOException
 * gives requestJsonErrorForInternet with FAIL_I, and success gives requestJsonSucceed with
 * SUCCESSD_R and the body text.
 */
package c.mylib.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKHttp {
    /**
     * Each OKHttp object owns its own client with OkHttp's default timeouts, shared by both
     * methods.
     */
    private OkHttpClient client= new OkHttpClient();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * get请求
     */
    public void getHttp(final String url, final OkHttpInterface okHttpInterface){
        new Thread(new Runnable() {
            @Override
            public void run() {

                Request request = new Request.Builder()
                        .url(url)
                        .build();
                try {
                    // execute() blocks until the response headers arrive, which is why the work
                    // runs off the calling thread.
                    Response response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        okHttpInterface.requestJsonErrorForLocal(HttpResult.FAIL_R,"请求失败，请重试");
                    }else{
                        // string() reads the whole body and closes it, so the body can be read
                        // only this once.
                        okHttpInterface.requestJsonSucceed(HttpResult.SUCCESSD_R,response.body().string());
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                    // Reached for connection failures and timeouts, and also when reading the body
                    // fails, in which case the success callback never runs.
                    okHttpInterface.requestJsonErrorForInternet(HttpResult.FAIL_I, "请求异常："+ e.getMessage());
                }
            }
        }).start();
    }


    /**
     * post请求
     */
    public void postHttp(final String url, final String json, final OkHttpInterface okHttpInterface){
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The json text is sent as given, encoded with the utf-8 charset named in JSON.
                RequestBody body = RequestBody.create(JSON, json);
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        okHttpInterface.requestJsonErrorForLocal(HttpResult.FAIL_R,"请求失败，请重试");
                    }else{
                        okHttpInterface.requestJsonSucceed(HttpResult.SUCCESSD_R,response.body().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    okHttpInterface.requestJsonErrorForInternet(HttpResult.FAIL_I, "请求异常："+ e.getMessage());
                }
            }
        }).start();


    }
}
