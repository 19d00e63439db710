package cc.dradebex.foundation.architecture;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open BaseActivity, so the whole stack can be left at once (token expiry, being
 * logged in elsewhere, logout). Java callers reach the singleton through
 * ActivityContainer.Companion.getInstance().
 */
public class ActivityContainer {

    public static final Companion Companion = new Companion();

    private static final ActivityContainer INSTANCE = new ActivityContainer();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityContainer() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ActivityContainer getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Called by BaseActivity.onCreate.
     */
    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Called by BaseActivity.onDestroy.
     */
    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity that is not finishing yet and forgets them all. The list is
     * copied first, because finishing leads to onDestroy, which removes the activity again.
     */
    public void removeAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
