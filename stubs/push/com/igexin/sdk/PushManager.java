// Stand-in for com.igexin.sdk.PushManager of the Getui push SDK, which no registry serves.
// The push service is a device and a cloud the host lacks: this one gives the install a client id
// and hands it, and every message sent to the install, to the app's GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.UUID;

/**
 * Starts the push service and talks to the app's receiving end: the service that the manifest
 * declares with the action {@link #ACTION_MESSAGE}, which extends {@link GTIntentService}.
 */
public class PushManager {
    /** The action the app's GTIntentService declares in its manifest intent-filter. */
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.service.message";
    static final String EXTRA_CLIENT_ID = "clientid";
    static final String EXTRA_PAYLOAD = "payload";
    private static final String PREFS = "getui_sdk";

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push service. It registers the install once and keeps its client id across
     * starts; each start hands the client id to the app's receiving end.
     */
    public void initialize(Context context) {
        String clientid = getClientid(context);
        if (clientid == null) {
            clientid = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(EXTRA_CLIENT_ID, clientid).apply();
        }
        deliver(context, new Intent().putExtra(EXTRA_CLIENT_ID, clientid));
    }

    /** The install's client id, or null before the push service was first started. */
    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(EXTRA_CLIENT_ID, null);
    }

    /**
     * A pass-through message that the push cloud sends to this install (the service side, which a
     * phone gets from the network): handed to the app's receiving end as its payload.
     */
    public void transmit(Context context, byte[] payload) {
        deliver(context, new Intent().putExtra(EXTRA_PAYLOAD, payload));
    }

    private void deliver(Context context, Intent intent) {
        Intent query = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services.isEmpty()) {
            return;
        }
        intent.setAction(ACTION_MESSAGE).setClassName(context, services.get(0).serviceInfo.name);
        context.startService(intent);
    }
}
