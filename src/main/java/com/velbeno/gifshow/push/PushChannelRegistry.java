/*
 * Forwards a channel and its initializer to the PushManager singleton, where registering the same
 * channel again replaces the earlier initializer.
 */
package com.velbeno.gifshow.push;

import com.velbeno.gifshow.push.a.ChannelInitializer;

public final class PushChannelRegistry {
    public static void registerChannel(PushChannel pushChannel, ChannelInitializer initializer) {
        PushManager.getInstance().addChannelCallback(pushChannel, initializer);
    }
}
