// Stand-in for cn.bingoogolapple.qrcode.core.BGAQRCodeUtil of BGAQRCode-Android, which no registry
// serves.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for QR code sizes.
 */
public class BGAQRCodeUtil {

    private BGAQRCodeUtil() {
    }

    /**
     * Converts dp to whole pixels on the context's screen.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
