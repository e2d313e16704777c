/*
 * Callbacks toward the push server: notices that a message was received or clicked, and
 * registration of a channel with a string. The result of registration comes back through
 * PushRegisterCallback.onRegistered as a PushRegisterResponse.
 */
package com.velbeno.gifshow.push.a;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.model.PushRegisterResponse;

public abstract interface PushMessageListener
{
  public abstract void onMessageClicked(PushMessageData paramPushMessageData);

  public abstract void onMessageReceived(PushMessageData paramPushMessageData);

  public abstract void register(PushChannel paramPushChannel, String paramString, PushRegisterCallback paramPushRegisterCallback);

  public static abstract interface PushRegisterCallback
  {
    public abstract void onRegistered(PushRegisterResponse paramPushRegisterResponse);
  }
}
