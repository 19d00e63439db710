package cc.dradebex.foundation.util;

import android.content.pm.PackageManager;

import cc.dradebex.foundation.app.BaseApplication;

/**
 * App information.
 */
public class CommonUtils {

    /**
     * versionName of the running package, "" when it can't be read.
     */
    public static String getAppVersionName() {
        try {
            BaseApplication app = BaseApplication.getInstance();
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
