// Stand-in for the Huawei HMS push SDK (HMS 2.x API), which no registry serves.
// No HMS core is present here: availability reports it missing and connecting fails.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
