package cn.cynonia.dalmeto.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving bitmaps to files, and the bitmap and transaction helpers that WeChat sharing needs.
 */
public class ImageUtil {

    /**
     * Writes the bitmap to file as PNG; a failed write is only logged.
     */
    public static void saveBitmap2File(Context context, Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bitmap as PNG bytes, as WXMediaMessage.thumbData wants them.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A transaction id unique to this request: the type followed by the current time.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
