package cn.cynonia.dalmeto.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ActivityUtil {

    /**
     * True when the activity is the one in the foreground: resumed and not finishing.
     */
    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        // Without a lifecycle, the top activity of the running task decides.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            return top != null && activity.getClass().getName().equals(top.getClassName());
        }
        return false;
    }
}
