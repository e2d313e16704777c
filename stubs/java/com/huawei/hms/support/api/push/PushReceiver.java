// Stand-in for the Huawei HMS push SDK (HMS 2.x API), which no registry serves.
// No HMS core is present here: availability reports it missing and connecting fails.
// The HMS core delivers nothing here, so onReceive dispatches nothing.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] data, Bundle extras) {
        return false;
    }

    public void onPushState(Context context, boolean state) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
