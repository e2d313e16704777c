/*
 * Receives Huawei push callbacks and feeds them into the shared push pipeline. Tokens go to
 * PushManager.postRegisterToken. Pass-through message bytes are decoded as UTF-8, parsed by
 * PushManager.parseMessage and handed to PushDispatcher. Notification events are rebuilt from the
 * "pushMsg" extra into one JSON object and dispatched the same way. Exceptions while handling
 * messages go to the PushManager error handler.
 */
package com.velbeno.gifshow.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.support.api.push.PushReceiver;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushDispatcher;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.model.PushMessageData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuaweiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        PushManager.getInstance().postRegisterToken(PushChannel.HUAWEI, token);
        if (PushManager.getInstance().isDebug()) {
            new StringBuilder("huawei push onToken token: ").append(token).append("extra: ").append(extras);
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] data, Bundle extras) {
        try {
            String content = new String(data, "UTF-8");
            PushMessageData pushMessageData = PushManager.getInstance().parseMessage(content);
            // The last argument comes from the message's own click_payload field. The notification
            // path below always passes true instead.
            PushDispatcher.dispatch(context, pushMessageData, PushChannel.HUAWEI, pushMessageData.mPayloadToPushChannel);
            if (PushManager.getInstance().isDebug()) {
                new StringBuilder("huawei push content: ").append(content);
            }
        } catch (Exception e) {
            PushManager.getInstance().getErrorHandler().onError(e);
        }
        return false;
    }

    @Override
    public void onPushState(Context context, boolean state) {
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        // For opened or button-click events the shown notification is cancelled. A missing
        // "pushNotifyId" reads as the default 0, so nothing is cancelled.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (notifyId != 0) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        // This parsing runs for every event type, not only the two click events. An event with no
        // usable "pushMsg" returns early or ends in the error handler.
        try {
            String pushMsg = extras.getString("pushMsg");
            // "pushMsg" is expected as a JSON array of flat string maps. A null string makes Gson
            // return null, which the check below turns into an early return.
            List<Map<String, String>> msgs = new Gson().fromJson(pushMsg, new TypeToken<List<HashMap<String, String>>>() {}.getType());
            if (msgs == null || msgs.isEmpty()) {
                return;
            }
            JsonObject json = new JsonObject();
            // Flattens all maps into one object, and a later duplicate key replaces an earlier
            // one. For example, [{"id":"1"},{"id":"2","uri":"x"}] becomes {"id":"2","uri":"x"}.
            for (Map<String, String> msg : msgs) {
                for (Map.Entry<String, String> contentEntry : msg.entrySet()) {
                    json.addProperty(contentEntry.getKey(), contentEntry.getValue());
                }
            }
            String content = json.toString();
            PushDispatcher.dispatch(context, PushManager.getInstance().parseMessage(content), PushChannel.HUAWEI, true);
            if (PushManager.getInstance().isDebug()) {
                new StringBuilder("huawei push click: ").append(pushMsg);
            }
        } catch (Exception e) {
            PushManager.getInstance().getErrorHandler().onError(e);
        }
    }
}
