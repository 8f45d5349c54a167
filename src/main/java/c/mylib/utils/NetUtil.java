/*
 * Reports whether the device currently has a connected active network, using ConnectivityManager.
 * The two constants only name the true and false results.
 */
package c.mylib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * NetWork Util
 */
public class NetUtil {

    /**
     * 无网络连接
      */
    private static final boolean NETWORK_NONE = false;
    /**
     * 有网络连接
     */
    private static final boolean NETWORK_AVAILABLE = true;

    /**
     * 获取网络连接状态
     * @param context context
     * @return 是否有网络 ; true 有 、 false 无
     */
    public static boolean getNetStatus(final Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network are both treated like a disconnected
        // network, so the method returns false.
        NetworkInfo info = manager!=null?manager.getActiveNetworkInfo():null;
        if (info != null && info.isConnected()) {
            return NETWORK_AVAILABLE;
        } else {
            return NETWORK_NONE;
        }
    }

}
