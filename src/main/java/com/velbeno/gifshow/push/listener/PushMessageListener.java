package com.velbeno.gifshow.push.listener;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.a.PushMessageListener.PushRegisterCallback;
import com.velbeno.gifshow.push.model.PushMessageData;

/**
 * The push server calls: acknowledge or cancel a delivered message, and register a channel token.
 */
public interface PushMessageListener {
    void ackPushMessage(PushMessageData pushMessageData);

    void cancelPushMessage(PushMessageData pushMessageData);

    void registerToken(PushChannel type, String token, PushRegisterCallback callback);
}
