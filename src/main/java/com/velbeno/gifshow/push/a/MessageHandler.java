package com.velbeno.gifshow.push.a;

import android.content.Context;
import android.content.Intent;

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
   * Used as both the notification id and the PendingIntent request code.
   */
  public default int getMessageIdHash(T pushMsg) {
    return MessageHandler$_CC.$default$getMessageIdHash(this, pushMsg);
  }

  public default String getMessageId(T pushMsg) {
    return MessageHandler$_CC.$default$getMessageId(this, pushMsg);
  }

  public default void decorateNotification(@NonNull NotificationCompat.Builder paramBuilder, T pushMsg) {
  }

  public abstract Intent buildIntent(T pushMsg, boolean isPayload);

  /**
   * In the dispatcher, the last flag is true only for duplicates. Returning true suppresses
   * showing a non-duplicate message.
   */
  public default boolean interceptMessage(Context paramContext, T pushMsg, PushChannel paramPushChannel,
                                           boolean isPayload, boolean paramBoolean2) {
    return false;
  }
}
