// Stand-in for the Huawei HMS push receiver (not served by any registry). Broadcasts are turned
// into the callbacks: a token (extra "token"), a message (byte[] extra "content"), a push state
// (boolean extra "state") or a notification event (extra "event" naming an Event).
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (extras.containsKey("token")) {
            onToken(context, extras.getString("token"), extras);
        } else if (extras.containsKey("content")) {
            onPushMsg(context, extras.getByteArray("content"), extras);
        } else if (extras.containsKey("state")) {
            onPushState(context, extras.getBoolean("state"));
        } else if (extras.containsKey("event")) {
            onEvent(context, Event.valueOf(extras.getString("event")), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] content, Bundle extras) {
        return false;
    }

    public void onPushState(Context context, boolean state) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
