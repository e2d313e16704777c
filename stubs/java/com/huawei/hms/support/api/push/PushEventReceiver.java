// Stand-in for the Huawei HMS push event receiver (not served by any registry); without Huawei
// Mobile Services there is nothing to handle.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
