package com.velbeno.gifshow.push.a;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;

/**
 * Implementations define message identity and may intercept messages before display.
 */
public abstract interface MessageHandler<T extends PushMessageData>
{

  /**
   * Used as both the notification id and the PendingIntent request code. Empty ids throw.
   * String.hashCode can be negative, and messages whose ids collide replace each other's
   * notification.
   */
  public default int getMessageIdHash(T pushMsg) {
    String messageId = getMessageId(pushMsg);
    if (TextUtils.isEmpty(messageId)) {
      throw new IllegalArgumentException("push msg id cannot be null or empty");
    }
    return messageId.hashCode();
  }

  /**
   * By default the message id is mPushId.
   */
  public default String getMessageId(T pushMsg) {
    return pushMsg.mPushId;
  }

  public default void decorateNotification(@NonNull NotificationCompat.Builder paramBuilder, T pushMsg) {
  }

  public abstract Intent buildIntent(T pushMsg, boolean isPayload);

  /**
   * In the dispatcher, the last flag is true only for duplicates. Returning true suppresses
   * showing a non-duplicate message. By default no message is intercepted.
   */
  public default boolean interceptMessage(Context paramContext, T pushMsg, PushChannel paramPushChannel,
                                           boolean isPayload, boolean paramBoolean2) {
    return false;
  }
}
