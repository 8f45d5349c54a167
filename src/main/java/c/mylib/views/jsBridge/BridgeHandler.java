package c.mylib.views.jsBridge;

/**
 * A handler the page can call by name through the bridge. Whatever it passes to the function
 * goes back to the page's callback.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
