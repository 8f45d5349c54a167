/*
 * Picks a directory path for app files, ending in "/". When external storage is mounted or not
 * removable, it asks getExternalFilesDir for a path built from the external storage root plus
 * nextDir. Otherwise, or when that call yields null, it uses internal files storage.
 */
package c.mylib.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class DiskFielsUtil {

    private Context context;

    public DiskFielsUtil(Context context) {
        this.context = context;
    }

    /**
     * 获取磁盘存储位置
     * @param nextDir 子目录
     * @return
     */
    public String getDiskFielsDir(String nextDir){
        // Result ends in "/". It is null below GINGERBREAD.
        String dir = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                File apkPath = null;
                //判断是否有sdcard，若手机没有sdcard，使用内部存储
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {//有sdcard，使用外部存储
                    apkPath = Environment.getExternalStorageDirectory();
                    // nextDir is appended as is, so it needs its own leading "/" to become a
                    // separate path segment under the root.
                    String packageRes = apkPath + nextDir; //sdcard下面的根目录
                    if (!TextUtils.isEmpty(packageRes)) {
                        apkPath = context.getExternalFilesDir(packageRes);
                        // getExternalFilesDir returns null while that storage is unavailable:
                        // internal storage serves then.
                        if (apkPath == null) apkPath = context.getFilesDir();
                        dir = apkPath.getPath() + "/";
                    } else {
                        apkPath = context.getFilesDir();
                        dir = apkPath.getPath() + "/";
                    }
                } else {//无sdcard，使用内部存储
                    apkPath = context.getFilesDir();
                    dir = apkPath.getPath() + "/";
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere above is only logged, and dir keeps the value it
            // had, which is null if no branch assigned it.
            e.printStackTrace();
        }

        return dir;
    }
}
