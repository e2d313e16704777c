// Stand-in for the Xiaomi MiPush network receiver (not served by any registry); with no MiPush
// connection a network change needs no action.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
