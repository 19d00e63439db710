package cc.dradebex.foundation.app;

import android.app.Application;

/**
 * Base class of the app's Application. It keeps the running instance, so the foundation's static
 * helpers (SpUtils, CommonUtils, DensityUtils, CustomToast) can reach a Context without one being
 * passed in.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * The running application; null only before onCreate.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Subclasses call super.onCreate() first, so the instance is set before their own setup uses
     * the static helpers.
     */
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
