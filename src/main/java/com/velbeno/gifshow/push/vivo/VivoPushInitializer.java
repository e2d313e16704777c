/*
 * Sets up the vivo push channel. register() files a new instance in PushChannelRegistry under
 * PushChannel.VIVO. init() starts the vivo client through VivoPushUtils, then may register a
 * VivoPushReceiver at runtime. It returns true when both steps finish and false when either
 * throws.
 */
package com.velbeno.gifshow.push.vivo;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushChannelRegistry;
import com.velbeno.gifshow.push.a.ChannelInitializer;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;

public class VivoPushInitializer implements ChannelInitializer {
    @Override
    public boolean init(Context context) {
        try {
            // VivoPushUtils.init returns quietly when already initialized or outside the main
            // process, so a true result does not by itself mean the client was started here.
            VivoPushUtils.init();
            registerVivoPushReceivers(context);
            return true;
        } catch (Exception e) {
            // initialization failed
        }
        return false;
    }

    public void clearAllNotification(Context context) {
    }

    private void registerVivoPushReceivers(Context context) {
        // The receiver is registered only when the device runs O or newer, the app targets O or
        // newer and this is the main process; otherwise nothing is registered and init still
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && PushEnvironmentChecker.isTargetOreoOrAbove(context, Build.VERSION_CODES.O)
                && PushEnvironmentChecker.isMainProcess(context)) {
            IntentFilter vivoPushReceiverFilter = new IntentFilter();
            vivoPushReceiverFilter.addAction("com.vivo.pushclient.action.RECEIVE");
            context.registerReceiver(new VivoPushReceiver(), vivoPushReceiverFilter);
        }
    }

    public void enableShowPayloadPushNotify(boolean show) {

    }

    public static void register() {
        PushChannelRegistry.registerChannel(PushChannel.VIVO, new VivoPushInitializer());
    }
}
