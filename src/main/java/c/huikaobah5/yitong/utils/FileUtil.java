/*
 * Storage helpers. They check that external storage is mounted, sum file sizes under a path in
 * megabytes, create folders, pick a files directory, and convert between file paths and MediaStore
 * content URIs. All methods are static and independent, except that makeDir calls checkSDCard.
 */
package c.huikaobah5.yitong.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {
    /**
     * 检测是否存在SD卡
     *
     * @return
     */
    public static boolean checkSDCard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    /**
     * Returns megabytes (bytes / 1024 / 1024), so a 3,145,728-byte file gives 3.0. Directories sum
     * their children recursively, and a missing path or a directory that can't be listed counts as
     * 0.
     */
    public static double getDirSize(File file) {
        //判断文件是否存在
        if (file.exists()) {
            //如果是目录则递归计算其内容的总大小
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                double size = 0;
                if (children != null)
                    for (File f : children)
                        size += getDirSize(f);
                return size;
            } else {//如果是文件则直接返回其大小,以“兆”为单位
                double size = (double) file.length() / 1024 / 1024;
                return size;
            }
        } else {
            return 0.0;
        }
    }

    public static boolean makeDir(String Path) {
        // Returns false without creating anything when storage isn't mounted; otherwise it returns
        // true whether or not mkdirs succeeded.
        if (!checkSDCard())
            return false;

        File path = new File(Path);
        if (path.exists() == false) {
            path.mkdirs();
        }
        return true;
    }

    /**
     * 通过路径获取文件
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String getDiskFielsDir(Context context, String fileName) {
        String cachePath = null;
        try {
            // External storage is chosen when mounted or built in. The absolute path is passed to
            // getExternalFilesDir, and the internal files dir is the fallback when that call
            // returns null. Every result ends in a slash; null comes back only after a caught
            // NullPointerException.
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {

                String sdFilesDirPath = Environment.getExternalStorageDirectory() + "/TgoodCrm/" + fileName;
                if (!TextUtils.isEmpty(sdFilesDirPath) && context.getExternalFilesDir(sdFilesDirPath) != null) {
                    cachePath = context.getExternalFilesDir(sdFilesDirPath).getPath() + "/";
                } else {
                    cachePath = context.getFilesDir().getPath() + "/";
                }

            } else {
                cachePath = context.getFilesDir().getPath() + "/";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return cachePath;
    }

    /**
     * 通过路径获取文件并转换为uri
     */
    @SuppressWarnings("all")
    public static Uri getImageContentUri(Context context, String path) {
        File imageFile = new File(path);
        String filePath = imageFile.getAbsolutePath();
        // Looks for an image row whose DATA column equals the absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // With no matching row, an existing file is inserted as a new image row and that URI
            // is returned; a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 通过uri获取file路径
     *
     * @param context
     * @param contentUri
     * @return
     */
    @SuppressWarnings("all")
    public static String getRealFilePath(Context context, Uri contentUri) {
        if (null == contentUri) return null;
        String filePath = null;
        String scheme = contentUri.getScheme();
        // A URI with no scheme or the file scheme yields its path directly. Content URIs are
        // resolved through the DATA column of the first row. Any other scheme, an empty cursor or
        // a missing column leaves null.
        if (null == scheme)
            filePath = contentUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme))
            filePath = contentUri.getPath();
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(
                    contentUri,
                    new String[]{MediaStore.MediaColumns.DATA},
                    null, null, null);

            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }
}
