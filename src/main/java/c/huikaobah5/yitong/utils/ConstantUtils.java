/*
 * Shared constants: a page size, four integer codes 1 to 4, and an image folder path under
 * external storage that is fixed when the class loads.
 */
package c.huikaobah5.yitong.utils;

import android.os.Environment;

public class ConstantUtils {
    public static final int PAGESIZE = 10;  //每页显示数量
    public final static int CAMERA_CODE = 0x01;
    public final static int WRITE_EXTERNAL_STORAGE = 0x02;
    public final static int PHONE_CODE = 3;
    public final static int SENDMSG_CODE = 4;
    public static final String PATH = Environment.getExternalStorageDirectory()+"/sgk/image";

}
