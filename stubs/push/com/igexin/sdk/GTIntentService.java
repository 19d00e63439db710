// Stand-in for com.igexin.sdk.GTIntentService of the Getui push SDK, which no registry serves.
// The base of the app's receiving end: it turns what the push service hands over into calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

/** Started by the push service with a client id or a message; calls the matching method. */
public abstract class GTIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String clientid = intent.getStringExtra(PushManager.EXTRA_CLIENT_ID);
            if (clientid != null) {
                onReceiveClientId(this, clientid);
            }
            byte[] payload = intent.getByteArrayExtra(PushManager.EXTRA_PAYLOAD);
            if (payload != null) {
                onReceiveMessageData(this, new GTTransmitMessage(payload));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The client id the push service registered this install under. */
    public abstract void onReceiveClientId(Context context, String clientid);

    /** A pass-through message sent to this install. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
