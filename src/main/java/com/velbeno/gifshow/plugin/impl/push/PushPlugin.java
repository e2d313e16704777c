/*
 * Declares the push plugin: event names for live-stream pushes, a startup config consumer, init
 * modules for push-related setup, a first-viewed-photo report to the server, and clearing private
 * message pushes, which reports success as a boolean.
 */
package com.velbeno.gifshow.plugin.impl.push;

import android.content.Context;

import com.velbeno.gifshow.init.BaseInitModule;
import com.velbeno.retrofit.consumer.Consumer;
import com.velbeno.utility.plugin.Plugin;

public interface PushPlugin extends Plugin {
    String EVENT_LIVE = "PUSH_LIVESTREAM";
    String EVENT_TYPE_LIVE_SUBSCRIPTION_LIVESTREAM = "EVENT_SUBSCRIPTION_LIVESTREAM";

    Consumer<?> getPushStartupConfigConsumer();

    BaseInitModule getMutualInsuranceInitModule();

    BaseInitModule getPushSDKInitModule();

    void notifyServerFirstViewedPhoto();

    BaseInitModule getLocalPushInitModule();

    boolean tryClearPrivateMsgPush(Context context);
}
