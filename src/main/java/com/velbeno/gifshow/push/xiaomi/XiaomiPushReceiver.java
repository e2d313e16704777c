/*
 * Receives Xiaomi push callbacks and routes them into the app's push pipeline. Pass-through
 * messages and notification clicks are parsed by PushManager and handed to PushDispatcher.
 * The two paths differ only in the final flag: false for pass-through, true for a click.
 * Registration results feed the XIAOMI token back to PushManager, the first one after a delay.
 */
package com.velbeno.gifshow.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.PushDispatcher;
import com.velbeno.gifshow.push.b.SafeRunner;

import java.util.List;

public class XiaomiPushReceiver extends PushMessageReceiver {
  /**
   * Per-instance flag, so each receiver object delays only its own first registration result.
   */
  private boolean mIsFirstMessage = true;

  @Override
  public void onReceivePassThroughMessage(final Context context, final MiPushMessage message) {
    try {
      // Parse or processing errors are logged rather than thrown back into the push library.
      PushDispatcher
          .dispatch(context, PushManager.getInstance().parseMessage(message.getContent()), PushChannel.XIAOMI, false);
    } catch (Exception e) {
      PushManager.getInstance().getErrorHandler().onError(e);
    }
  }

  @Override
  public void onNotificationMessageArrived(Context context, MiPushMessage message) {
  }

  @Override
  public void onNotificationMessageClicked(final Context context, final MiPushMessage message) {
    try {
      PushDispatcher
          .dispatch(context, PushManager.getInstance().parseMessage(message.getContent()), PushChannel.XIAOMI, true);
    } catch (Exception e) {
      PushManager.getInstance().getErrorHandler().onError(e);
    }
  }

  @Override
  public void onCommandResult(Context context, MiPushCommandMessage message) {
  }

  @Override
  public void onReceiveRegisterResult(Context context, final MiPushCommandMessage message) {
    // The first result is posted 5 * 1000 = 5000 ms later through ScheduleHelper. The flag flips
    // at once, so a second result arriving within that window is handled immediately, possibly
    // before the first.
    if (mIsFirstMessage) {
      SafeRunner.postDelayed(new Runnable() {
        @Override
        public void run() {
          onMessageReceived(message);
        }
      }, 5 * 1000);

      mIsFirstMessage = false;
    } else {
      onMessageReceived(message);
    }
  }

  void onMessageReceived(MiPushCommandMessage message) {
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    // The token is the first command argument, or null when the argument list is null or empty.
    String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

    if ("register".equals(command)) {
      // Only a successful register command (result code 0) reports a token; other commands and
      // failed registrations are dropped.
      if (message.getResultCode() == 0L) {
        PushManager.getInstance().postRegisterToken(PushChannel.XIAOMI, cmdArg1);
      }
    }
  }
}
