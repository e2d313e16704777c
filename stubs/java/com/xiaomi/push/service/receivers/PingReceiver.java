// Stand-in for the Xiaomi MiPush keep-alive receiver (not served by any registry); with no MiPush
// connection there is nothing to ping.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
