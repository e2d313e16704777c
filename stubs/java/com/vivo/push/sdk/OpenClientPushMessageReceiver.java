// Stand-in for the vivo push SDK receiver (not served by any registry). A broadcast carrying a
// UPSNotificationMessage (extra "message") is a click; one carrying extra "regId" a new id.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra("message");
        if (message instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) message);
        } else if (intent.hasExtra("regId")) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        }
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
