/*
 * Bitmap helpers: one crops a bitmap to a square and masks it to a circle, and the other writes a
 * bitmap as PNG to a fixed file on external storage and returns its path.
 */
package c.huikaobah5.yitong.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitMapHelp {
    /**
     * The square side is the shorter edge: a tall image keeps its top square and a wide one its
     * centred square. Example 300×200: clip is 50, the source rect is (50,0,250,200), and the
     * output is 200×200 with radius 100, a full circle.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            // This is integer division, so an odd side drops the half pixel, e.g. 101 gives 50.
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // The canvas starts transparent and the grey rounded rect acts only as an opaque mask.
        // SRC_IN then keeps source pixels only inside that mask, so the corners stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;
    }

    /**
     * Creates the folder (the path up to its last separator) when absent, deletes any earlier file
     * of that name, and writes PNG, which ignores the quality 90. Any IOException propagates to
     * the caller.
     */
    public static String saveBitmapToFile(Bitmap bitmap) throws IOException {
        FileOutputStream fos = null;
        try {
            File file = new File("/sdcard/HaierCK/image/");
            String path = "/sdcard/HaierCK/image/".substring(0,
                    "/sdcard/HaierCK/image/".lastIndexOf(File.separator));
            File newfile = new File(path);
            if (!newfile.exists()) {//这里只是看看文件夹有没有  
                newfile.mkdirs();
            }
            String fileCacheItem = "/sdcard/HaierCK/image/" + "qdpic.png";
            File fileCacheItems = new File("/sdcard/HaierCK/image/", "qdpic.png");
            if (fileCacheItems.exists()) {
                fileCacheItems.delete();
            }
            fos = new FileOutputStream(fileCacheItems);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

            return fileCacheItem;
        } finally {
            if (fos != null) fos.close();
        }
    }
}
