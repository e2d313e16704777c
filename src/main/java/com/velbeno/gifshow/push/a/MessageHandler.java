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
  public abstract int getMessageIdHash(T pushMsg);

  public abstract String getMessageId(T pushMsg);

  public abstract void decorateNotification(@NonNull NotificationCompat.Builder paramBuilder, T pushMsg);

  public abstract Intent buildIntent(T pushMsg, boolean isPayload);

  /**
   * In the dispatcher, the last flag is true only for duplicates. Returning true suppresses
   * showing a non-duplicate message.
   */
  public abstract boolean interceptMessage(Context paramContext, T pushMsg, PushChannel paramPushChannel,
                                           boolean isPayload, boolean paramBoolean2);
}
