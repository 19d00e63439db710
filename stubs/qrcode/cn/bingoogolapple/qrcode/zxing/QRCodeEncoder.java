// Stand-in for cn.bingoogolapple.qrcode.zxing.QRCodeEncoder of BGAQRCode-Android, which no registry
// serves: draws QR codes with ZXing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a QR code picture. Runs synchronously: callers keep it off the main thread.
 */
public class QRCodeEncoder {

    private QRCodeEncoder() {
    }

    /**
     * Draws content (UTF-8, error correction H) as a size x size bitmap, modules in foregroundColor
     * on white with ZXing's standard quiet zone around them, so the picture can be scanned again.
     * Returns null when the content can't be encoded.
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
