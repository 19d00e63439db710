package cc.dradebex.foundation.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import cc.dradebex.foundation.app.BaseApplication;

/**
 * dp to px conversion with the application's display density.
 */
public class DensityUtils {

    private static float density() {
        Resources resources = BaseApplication.getInstance() != null
                ? BaseApplication.getInstance().getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().density;
    }

    /**
     * dp to px, rounded.
     */
    public static int dip2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    /**
     * Same as dip2px.
     */
    public static int dpTpPx(float dp) {
        return dip2px(dp);
    }

    /**
     * Screen width (x) and height (y) in px.
     */
    public static Point getScreenSize(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
