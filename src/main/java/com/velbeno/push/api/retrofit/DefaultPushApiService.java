package com.velbeno.push.api.retrofit;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.a.PushMessageListener;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.push.api.PushMessageHandler;

/**
 * The push manager's server side, over the Retrofit push API: a received message is acknowledged
 * and a token is registered through {@link PushMessageHandler}.
 */
public final class DefaultPushApiService implements PushMessageListener {
    private final PushMessageHandler mHandler = new PushMessageHandler();

    @Override
    public void onMessageClicked(PushMessageData data) {
        // The push API has no click endpoint; the click is handled by the opened page.
    }

    @Override
    public void onMessageReceived(PushMessageData data) {
        mHandler.ackPushMessage(data);
    }

    @Override
    public void register(PushChannel channel, String token, PushRegisterCallback callback) {
        mHandler.registerToken(channel, token, callback);
    }
}
