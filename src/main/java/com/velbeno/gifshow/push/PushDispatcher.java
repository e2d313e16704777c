/*
 * Turns an incoming push message into a notification or a started activity. dispatch posts the
 * work to PushManager's work handler. There processMessage drops repeated non-payload ids using a
 * persisted list of recent ids, asks the shared static handler for the target intent and lets it
 * intercept the message. It then posts a notification built by buildNotification or, for payload
 * messages, starts the activity directly. The handler field must be set before any dispatch,
 * because processMessage calls it before any null check, and every message that passes the null
 * check is reported through the push API service's onMessageReceived.
 */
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
   * Shared by every dispatch; it supplies message ids, intents, interception and notification
   * decoration.
   */
  public static MessageHandler<PushMessageData> handler;

  /**
   * Only posts the task; the message is processed later, when the work handler runs it.
   */
  public static void dispatch(Context context, PushMessageData pushMsg, PushChannel pushChannel, boolean isPayload) {
    PushManager.getInstance().getWorkHandler().post(() -> processMessage(context, pushMsg, pushChannel, isPayload));
  }

  /**
   * Returns null when the message id is empty; otherwise pairs the notification id with a builder
   * on which build() has not yet been called.
   */
  private static Pair<Integer, NotificationCompat.Builder> buildNotification(
      Context context, PushMessageData pushMsg, Intent intent) {
    if (TextUtils.isEmpty(handler.getMessageId(pushMsg))) {
      PushManager.getInstance();
      PushManager.getInstance();
      new NullPointerException("show notify failed for id is empty");
      return null;
    }
    if (!PushManager.getInstance().isBackground()) {
      PushManager.getInstance();
    }
    // The same hash serves as the PendingIntent request code and the notification id. With
    // FLAG_UPDATE_CURRENT, a repeat of an id updates the existing PendingIntent's extras, and
    // notify with that id replaces the shown notification.
    int i = handler.getMessageIdHash(pushMsg);
    PendingIntent pendingIntent = null;
    if (intent != null) {
      pendingIntent = PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    String str;
    // Channel ids only apply from Android O; below it, or when the app config has no channel, the
    // fixed default id is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = PushManager.getInstance().getAppConfig().getNotificationChannel();
      if (channel == null) {
        str = "default_push_sdk_notify_channel";
      } else {
        str = channel.getId();
      }
    } else {
      str = "default_push_sdk_notify_channel";
    }
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, str)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(getResId("notification_icon_small"))
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.getResources(), getResId("notification_icon_large")))
            .setTicker(pushMsg.mTitle)
            .setContentTitle(pushMsg.mTitle)
            .setContentText(pushMsg.mBody);
    if (!TextUtils.isEmpty(pushMsg.mSound)) {
      int j = 0;
      // mSound names a file such as "ding.mp3", and the part before the first dot, "ding", is
      // looked up as a raw resource. A name with no dot makes substring throw; the exception is
      // swallowed, j stays 0 and the default sound is used.
      try {
        str =
            pushMsg.mSound.substring(
                0, pushMsg.mSound.indexOf("."));
        j =
            context
                .getResources()
                .getIdentifier(str, "raw", context.getPackageName());
      } catch (Exception e) {}
      if (j == 0) {
        // The default sound is used when no matching raw resource exists.
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
      } else {
        builder.setSound(
            Uri.parse(
                "android.resource://"
                    + context.getPackageName()
                    + "/"
                    + j));
      }
    }
    // The handler gets the builder last, so it can override anything set above.
    handler.decorateNotification(builder, pushMsg);
    return new Pair<>(Integer.valueOf(i), builder);
  }

  /**
   * Looks up the name with the app config's context rather than the caller's; drawable is tried
   * before mipmap.
   */
  private static int getResId(String name) {
    return PushEnvironmentChecker.getResourceId(
        PushManager.getInstance().getAppConfig().getContext(), name);
  }

  private static void processMessage(
      Context context,
      PushMessageData pushMsg,
      PushChannel pushChannel,
      boolean isPayload) {
    // All later work uses the application context.
    Context appContext = context.getApplicationContext();
    if (PushManager.getInstance().isDebug()) {
      new StringBuilder("PushProcessor process data: ")
          .append(new Gson().toJson(pushMsg))
          .append(" , pushChannel: ")
          .append(pushChannel)
          .append(" , isPayload: ")
          .append(isPayload);
    }
    if (pushMsg == null) {
      PushManager.getInstance();
      PushManager.getInstance();
      new NullPointerException("process push msg failed for data is null");
      return;
    }
    String str = handler.getMessageId(pushMsg);
    List<String> uniqueIds = PushConfig.getInstance(appContext).getUniqueIds();
    PushManager.getInstance();
    uniqueIds.contains(str);
    // Only non-payload duplicates are dropped, and they are still reported as received and passed
    // to interceptMessage with the last flag true. A payload whose id was seen before is handled
    // again.
    if (!isPayload && uniqueIds.contains(str)) {
      PushManager.getInstance().getPushApiService().onMessageReceived(pushMsg);
      if (handler != null) {
        handler.interceptMessage(appContext, pushMsg, pushChannel, isPayload, true);
      }
      new StringBuilder("process push msg cancel for id is duplicated: ").append(str);
      PushManager.getInstance();
      PushManager.getInstance();
      return;
    }
    boolean contained = uniqueIds.contains(str);
    boolean intercepted = false;
    // A new id is appended and the list is capped at ten by dropping the oldest. With ten stored
    // ids, an eleventh makes the size 11, so index 0 is removed. The list is written back as JSON
    // under push_unique_ids for each new id.
    if (!contained) {
      uniqueIds.add(str);
      int size = uniqueIds.size();
      PushManager.getInstance();
      if (size > 10) {
        uniqueIds.remove(0);
      }
      PushConfig.getInstance(appContext).putString("push_unique_ids", new Gson().toJson(uniqueIds));
    }
    Intent intent;
    // An intent is requested only for payload messages or for messages with both a title and a
    // body; otherwise intent stays null and nothing is shown.
    if (pushMsg != null
        && (isPayload
            || !TextUtils.isEmpty(pushMsg.mBody) && !TextUtils.isEmpty(pushMsg.mTitle))
        && (intent = handler.buildIntent(pushMsg, isPayload)) != null) {
      // For the HUAWEI channel, FLAG_ACTIVITY_CLEAR_TOP is removed from the handler's intent, so
      // activities above an existing instance of the target are not finished.
      if (pushChannel == PushChannel.HUAWEI && intent != null) {
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
      // These extras give the opened activity the channel name, the message id and the whole
      // message.
      intent.putExtra("provider", pushChannel.mName);
      intent.putExtra("message_id", handler.getMessageId(pushMsg));
      intent.putExtra("PUSH_MSG_DATA", pushMsg);
    } else {
      intent = null;
    }
    // Interception is asked for every non-duplicate message, even when intent is null. A true
    // result suppresses the notification or activity start, but not the receipt report.
    if (handler != null) {
      intercepted = handler.interceptMessage(appContext, pushMsg, pushChannel, isPayload, false);
    }
    if (intent != null) {
      if (!intercepted) {
        // Non-payload messages become a notification; payload messages start the activity right
        // away.
        if (!isPayload) {
          Pair<Integer, NotificationCompat.Builder> notification =
              buildNotification(appContext, pushMsg, intent);
          // A null pair means the message id was empty, so nothing is posted.
          if (notification != null && notification.second != null) {
            NotificationManager notificationManager =
                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
              notificationManager.notify(notification.first.intValue(), notification.second.build());
              if (PushManager.getInstance().isDebug()) {
                new StringBuilder("show notify success id: ").append(handler.getMessageId(pushMsg));
              }
              PushManager.getInstance();
            }
          }
        } else {
          appContext.startActivity(intent);
        }
      }
      PushManager.getInstance().getPushApiService().onMessageReceived(pushMsg);
      if (PushManager.getInstance().isDebug()) {
        new StringBuilder("process push msg success id: ").append(str);
      }
      PushManager.getInstance();
      return;
    }
    PushManager.getInstance().getPushApiService().onMessageReceived(pushMsg);
    String message = "process push msg failed for intent is null id: " + str;
    PushManager.getInstance();
    PushManager.getInstance();
    new NullPointerException(message);
  }
}
