/*
 * Forwards connectivity broadcasts to the Xiaomi push library's network receiver, but passes it
 * the context PushManager keeps for the XIAOMI channel instead of the one the broadcast arrived
 * with.
 */
package com.velbeno.gifshow.push.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;

public class XiaomiNetworkStatusReceiver extends NetworkStatusReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      Context applicationContext = PushManager.getInstance().getContext(PushChannel.XIAOMI);

      super.onReceive(applicationContext, intent);
    } catch (Exception e) {
      // failures are ignored
    }
  }
}
