/*
 * Shows short Android toasts through the Context given at construction, which the instance keeps
 * and uses for every call.
 */
package c.mylib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {
    private Context context;

    public ToastUtil(Context context) {
        this.context = context;
    }

    /**
     * 短时间显示
     */
    public void toastShort(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
