package cn.cynonia.dalmeto;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user and its host would: starts the activities the app asks for, and lets
 * the main looper run what background threads hand back.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not reached in 30 s");
                }
                // The app's clock moves with real time, as on a phone (a quick second tap on the
                // same view is dropped until it has).
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every call the app made is answered and the answers have reached its screens. */
    public static void settle() {
        Dispatcher calls = NetTask.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
            try {
                // An answer is read and handed to the main thread just after its call is counted done.
                Thread.sleep(50);
                // Handling an answer may make the next call, which starts on a background thread.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the app to start one of its own activities, then creates and shows it as the host
     * would. Intents for other apps (system picker, camera, dialer) are left to those apps.
     */
    public static Activity followNext() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null && next[0].getComponent() != null);
        return launch(next[0]);
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the services started so far as the host would: each is created and handed its intent. */
    public static void runStartedServices() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher intent the manifest declares. */
    public static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The text of the latest CustomToast, or null. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(cc.dradebex.oa.foundation.R.id.toast_text)).getText().toString();
    }

    /**
     * Stores a token as a previous run would have left it, then runs the app's own start code
     * again to read it.
     */
    public static void storedLogin(String token) {
        SpUtils.setDefaultSpValue("first_login", false);
        SpUtils.setDefaultSpValue("token", token);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The wheel of the picker shown over the screen. */
    public static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
