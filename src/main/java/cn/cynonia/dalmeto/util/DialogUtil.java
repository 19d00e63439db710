/*
 * Hands contactPhone to the call-phone permission request of CocoPermissions; context must be an
 * Activity, or the cast throws ClassCastException.
 */
package cn.cynonia.dalmeto.util;

import android.app.Activity;
import android.content.Context;

public class DialogUtil {
    public static void callPhoneDialog(Context context, final String contactPhone) {
        new CocoPermissions().getCallPhonePermission(((Activity) context), contactPhone);
    }
}
