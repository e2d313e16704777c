/*
 * Hands every broadcast to the HMS PushEventReceiver base class, but with the context PushManager
 * supplies for the HUAWEI channel instead of the one delivered.
 */
package com.velbeno.gifshow.push.huawei;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.PushEventReceiver;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;

public class HuaweiPushEventReceiver extends PushEventReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(PushManager.getInstance().getContext(PushChannel.HUAWEI), intent);
    }
}
