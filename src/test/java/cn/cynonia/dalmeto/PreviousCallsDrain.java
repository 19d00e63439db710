package cn.cynonia.dalmeto;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import cc.dradebex.foundation.net.NetTask;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Before Robolectric sets up the next test, the previous test's calls still in flight are let
 * finish and what they handed to the main thread is dropped, as with the end of a process: else
 * it runs in the next test's setup, before its application exists.
 */
public class PreviousCallsDrain implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        NetTask net = ReflectionHelpers.getStaticField(NetTask.class, "instance");
        OkHttpClient client = net == null ? null : ReflectionHelpers.getField(net, "okHttpClient");
        if (client == null) {
            return;
        }
        Dispatcher calls = client.dispatcher();
        long end = System.currentTimeMillis() + 5000;
        try {
            while ((calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowPausedLooper.resetLoopers();
    }
}
