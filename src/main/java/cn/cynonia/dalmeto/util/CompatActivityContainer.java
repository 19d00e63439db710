package cn.cynonia.dalmeto.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own stack of open screens. Every screen adds itself in initView; the last entry is
 * the screen on top. A destroyed screen leaves the stack by itself.
 */
public class CompatActivityContainer {

    private static final CompatActivityContainer INSTANCE = new CompatActivityContainer();

    private final List<AppCompatActivity> containers = new ArrayList<>();
    private Application watchedApplication;

    private CompatActivityContainer() {
    }

    public static CompatActivityContainer getInstance() {
        return INSTANCE;
    }

    public synchronized void add(AppCompatActivity activity) {
        Application application = activity.getApplication();
        if (application != watchedApplication) {
            // Watches the activity lifecycle once per application, so destroyed screens drop out
            // of the stack. Screens of an earlier application in this process are gone.
            containers.clear();
            application.registerActivityLifecycleCallbacks(new RemoveOnDestroy());
            watchedApplication = application;
        }
        containers.remove(activity);
        containers.add(activity);
    }

    /**
     * Finishes every screen in the stack and empties it.
     */
    public synchronized void removeAll() {
        List<AppCompatActivity> copy = new ArrayList<>(containers);
        containers.clear();
        for (AppCompatActivity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public synchronized List<AppCompatActivity> getContainers() {
        return containers;
    }

    private synchronized void remove(Activity activity) {
        containers.remove(activity);
    }

    private class RemoveOnDestroy implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
