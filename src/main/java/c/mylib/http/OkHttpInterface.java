/*
 * Receives a finished request's caller-chosen msgFlag and its result text.
 */
package c.mylib.http;

public interface OkHttpInterface {
    void requestJsonSucceed(int msgFlag, String jsonStr);

    void requestJsonErrorForLocal(int msgFlag, String jsonStr);

    void requestJsonErrorForInternet(int msgFlag, String jsonStr);
}
