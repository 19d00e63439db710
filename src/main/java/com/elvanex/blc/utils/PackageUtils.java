package com.elvanex.blc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device and package facts for the device-log upload.
 */
public class PackageUtils {

    /**
     * The device brand, e.g. "google".
     */
    public static String getdeviceBrand(Context context) {
        return Build.BRAND;
    }

    /**
     * The device model, e.g. "Pixel 6".
     */
    public static String getDeviceName(Context context) {
        return Build.MODEL;
    }

    /**
     * A stable device id without phone permissions: the MD5 hex of the build's hardware fields.
     */
    public static String getIMEI() throws NoSuchAlgorithmException {
        String source = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(Charset.forName("UTF-8")));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * The app's versionName, or null when the package can't be read.
     */
    public static String getCurrentVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /**
     * The app's versionCode, or 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
