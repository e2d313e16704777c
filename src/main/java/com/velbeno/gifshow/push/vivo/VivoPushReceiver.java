/*
 * Handles vivo notification clicks. The message's skip content is parsed by PushManager and handed
 * to PushDispatcher as a VIVO message. Any exception goes to PushManager's error handler instead
 * of leaving the receiver. The registration id callback is left empty because VivoPushUtils
 * fetches the id itself.
 */
package com.velbeno.gifshow.push.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushDispatcher;
import com.velbeno.gifshow.push.PushManager;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        if (PushManager.getInstance().isDebug()) {
            new StringBuilder("receive vivo msg on click ").append(msg.getTitle());
        }
        try {
            PushDispatcher.dispatch(context, PushManager.getInstance().parseMessage(msg.getSkipContent()),
                    PushChannel.VIVO, true);
        } catch (Exception e) {
            PushManager.getInstance().getErrorHandler().onError(e);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
    }
}
