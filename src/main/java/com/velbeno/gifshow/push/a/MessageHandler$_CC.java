package com.velbeno.gifshow.push.a;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;

public final class MessageHandler$_CC {
    /**
     * By default the message id is mPushId.
     */
    public static String $default$getMessageId(MessageHandler _this, PushMessageData paramT) {
        return paramT.mPushId;
    }

    /**
     * Empty ids throw. String.hashCode can be negative, and messages whose ids collide replace
     * each other's notification.
     */
    public static int $default$getMessageIdHash(MessageHandler _this, PushMessageData paramT) {
        String str = _this.getMessageId(paramT);
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("push msg id cannot be null or empty");
        }
        return str.hashCode();
    }

    public static void $default$decorateNotification(MessageHandler _this, NotificationCompat.Builder paramBuilder, PushMessageData paramT) {
    }

    /**
     * By default no message is intercepted.
     */
    public static boolean $default$interceptMessage(MessageHandler _this, Context paramContext, PushMessageData paramT, PushChannel paramPushChannel, boolean paramBoolean1, boolean paramBoolean2) {
        return false;
    }
}
