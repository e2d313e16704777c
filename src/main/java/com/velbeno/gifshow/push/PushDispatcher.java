package com.velbeno.gifshow.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.velbeno.gifshow.push.a.MessageHandler;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;
import com.velbeno.gifshow.push.model.PushMessageData;

import java.util.List;

public final class PushDispatcher {
  /**
   * Must be set before any dispatch. Both buildNotification and processMessage call it to read the
   * message id before any null check.
   */
  public static MessageHandler<PushMessageData> handler;

  /**
   * Work is posted to the PushManager work handler, so processing runs later on that handler's
   * thread, not the caller's.
   */
  public static void dispatch(Context paramContext, PushMessageData paramPushMessageData, PushChannel paramPushChannel, boolean paramBoolean) {
    PushManager.getInstance().getWorkHandler().post(() -> processMessage(paramContext, paramPushMessageData, paramPushChannel, paramBoolean));
  }

  /**
   * Returns the notification id (the message id hash) paired with the builder, or null when the
   * message id is empty.
   */
  private static Pair<Integer, NotificationCompat.Builder> buildNotification(
      Context paramContext, PushMessageData paramPushMessageData, Intent paramIntent) {
    if (TextUtils.isEmpty(handler.getMessageId(paramPushMessageData))) {
      PushManager.getInstance();
      PushManager.getInstance();
      new NullPointerException("show notify failed for id is empty");
      return null;
    }
    if (!PushManager.getInstance().isBackground()) {
      PushManager.getInstance();
    }
    int i = handler.getMessageIdHash(paramPushMessageData);
    PendingIntent localPendingIntent = null;
    if (paramIntent != null) {
      // The request code is the id hash, so each message gets its own PendingIntent. Two ids with
      // the same hash share one.
      localPendingIntent = PendingIntent.getActivity(paramContext, i, paramIntent, 134217728);
    }
    String str;
    // Channel ids exist only from API 26. Below that the default id is passed, and
    // NotificationCompat ignores it there.
    if (Build.VERSION.SDK_INT >= 26) {
      NotificationChannel localChannel = PushManager.getInstance().getAppConfig().getNotificationChannel();
      if (localChannel == null) {
        str = "default_push_sdk_notify_channel";
      } else {
        str = localChannel.getId();
      }
    } else {
      str = "default_push_sdk_notify_channel";
    }
    NotificationCompat.Builder localBuilder =
        new NotificationCompat.Builder(paramContext, str)
            .setContentIntent(localPendingIntent)
            .setAutoCancel(true)
            .setPriority(1)
            .setSmallIcon(getResId("notification_icon_small"))
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    paramContext.getResources(), getResId("notification_icon_large")))
            .setTicker(paramPushMessageData.mTitle)
            .setContentTitle(paramPushMessageData.mTitle)
            .setContentText(paramPushMessageData.mBody);
    if (!TextUtils.isEmpty(paramPushMessageData.mSound)) {
      int j = 0;
      try {
        // The sound name is cut at the first '.', so "ding.mp3" becomes the raw resource "ding".
        // With no '.', substring throws, the exception is caught and j stays 0.
        str =
            paramPushMessageData.mSound.substring(
                0, paramPushMessageData.mSound.indexOf("."));
        j =
            paramContext
                .getResources()
                .getIdentifier(str, "raw", paramContext.getPackageName());
      } catch (Exception localException) {}
      if (j == 0) {
        // Flag 1 is the default sound, used when no matching raw resource exists.
        localBuilder.setDefaults(1);
      } else {
        localBuilder.setSound(
            Uri.parse(
                "android.resource://"
                    + paramContext.getPackageName()
                    + "/"
                    + j));
      }
    }
    // The handler decorates last, so it can override any field set above.
    handler.decorateNotification(localBuilder, paramPushMessageData);
    return new Pair<>(Integer.valueOf(i), localBuilder);
  }

  private static int getResId(String paramString) {
    return PushEnvironmentChecker.getResourceId(
        PushManager.getInstance().getAppConfig().getContext(), paramString);
  }

  /**
   * Order matters: dedup first, then intent building, then interception, then display or launch.
   * onMessageReceived is reported on every path past the null check.
   */
  private static void processMessage(
      Context paramContext,
      PushMessageData paramPushMessageData,
      PushChannel paramPushChannel,
      boolean paramBoolean) {
    Context localContext = paramContext.getApplicationContext();
    if (PushManager.getInstance().isDebug()) {
      new StringBuilder("PushProcessor process data: ")
          .append(new Gson().toJson(paramPushMessageData))
          .append(" , pushChannel: ")
          .append(paramPushChannel)
          .append(" , isPayload: ")
          .append(paramBoolean);
    }
    if (paramPushMessageData == null) {
      PushManager.getInstance();
      PushManager.getInstance();
      new NullPointerException("process push msg failed for data is null");
      return;
    }
    String str = handler.getMessageId(paramPushMessageData);
    // The persisted list of recent message ids is used to drop messages that were already seen.
    List<String> localList = PushConfig.getInstance(localContext).getUniqueIds();
    PushManager.getInstance();
    localList.contains(str);
    // Payload messages skip the duplicate check. A duplicate notification is still reported and
    // offered to interceptMessage with its last flag true, then dropped.
    if (!paramBoolean && localList.contains(str)) {
      PushManager.getInstance().getPushApiService().onMessageReceived(paramPushMessageData);
      if (handler != null) {
        handler.interceptMessage(localContext, paramPushMessageData, paramPushChannel, paramBoolean, true);
      }
      new StringBuilder("process push msg cancel for id is duplicated: ").append(str);
      PushManager.getInstance();
      PushManager.getInstance();
      return;
    }
    boolean contained = localList.contains(str);
    boolean intercepted = false;
    // Keeps at most 10 ids. When an 11th is added, index 0 (the oldest) is removed and the list is
    // saved again as JSON.
    if (!contained) {
      localList.add(str);
      int size = localList.size();
      PushManager.getInstance();
      if (size > 10) {
        localList.remove(0);
      }
      PushConfig.getInstance(localContext).putString("push_unique_ids", new Gson().toJson(localList));
    }
    Intent localIntent;
    // An intent is built only for payloads, or for notifications that have both a title and a
    // body.
    if (paramPushMessageData != null
        && (paramBoolean
            || !TextUtils.isEmpty(paramPushMessageData.mBody) && !TextUtils.isEmpty(paramPushMessageData.mTitle))
        && (localIntent = handler.buildIntent(paramPushMessageData, paramBoolean)) != null) {
      if (paramPushChannel == PushChannel.HUAWEI && localIntent != null) {
        // clears FLAG_ACTIVITY_CLEAR_TOP
        localIntent.setFlags(localIntent.getFlags() & 0xfbffffff);
      }
      // These extras let the opened screen see the channel, the message id and the full message.
      localIntent.putExtra("provider", paramPushChannel.mName);
      localIntent.putExtra("message_id", handler.getMessageId(paramPushMessageData));
      localIntent.putExtra("PUSH_MSG_DATA", paramPushMessageData);
    } else {
      localIntent = null;
    }
    // Runs for every non-duplicate message, even without an intent. A true result suppresses the
    // notification or launch, but the message is still reported.
    if (handler != null) {
      intercepted = handler.interceptMessage(localContext, paramPushMessageData, paramPushChannel, paramBoolean, false);
    }
    if (localIntent != null) {
      if (!intercepted) {
        // Notification messages are posted to the tray. Payload messages start the activity
        // directly.
        if (!paramBoolean) {
          Pair<Integer, NotificationCompat.Builder> localPair =
              buildNotification(localContext, paramPushMessageData, localIntent);
          if (localPair != null && localPair.second != null) {
            NotificationManager localNotificationManager =
                (NotificationManager) localContext.getSystemService("notification");
            if (localNotificationManager != null) {
              localNotificationManager.notify(localPair.first.intValue(), localPair.second.build());
              if (PushManager.getInstance().isDebug()) {
                new StringBuilder("show notify success id: ").append(handler.getMessageId(paramPushMessageData));
              }
              PushManager.getInstance();
            }
          }
        } else {
          localContext.startActivity(localIntent);
        }
      }
      PushManager.getInstance().getPushApiService().onMessageReceived(paramPushMessageData);
      if (PushManager.getInstance().isDebug()) {
        new StringBuilder("process push msg success id: ").append(str);
      }
      PushManager.getInstance();
      return;
    }
    // The message is reported even when no intent could be built.
    PushManager.getInstance().getPushApiService().onMessageReceived(paramPushMessageData);
    String localMessage = "process push msg failed for intent is null id: " + str;
    PushManager.getInstance();
    PushManager.getInstance();
    new NullPointerException(localMessage);
  }
}
