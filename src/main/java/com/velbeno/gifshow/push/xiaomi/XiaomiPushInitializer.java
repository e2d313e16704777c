/*
 * Registers the app with Xiaomi push and sets up the receivers it needs. init first requires the
 * app config to support the XIAOMI channel and the current process to be the main one. It then
 * reads the app id and key from the manifest meta-data and calls MiPushClient.registerPush. On
 * Android O and newer, with the app targeting O, it also registers receivers at runtime. Any
 * Throwable after the early checks is caught and turns into false.
 */
package com.velbeno.gifshow.push.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.a.ChannelInitializer;
import com.velbeno.gifshow.push.a.PushDelegate;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;

public final class XiaomiPushInitializer implements ChannelInitializer {

    @Override
    public boolean init(Context context) {

        PushDelegate appConfig = PushManager.getInstance().getAppConfig();
        // Returning false here skips registration entirely; nothing is logged or registered for
        // unsupported or non-main processes.
        if (!appConfig.isChannelSupported(PushChannel.XIAOMI) || !PushEnvironmentChecker.isMainProcess(context)) {
            return false;
        }

        try {
            // The mipush SDK's file log is switched on only in debug mode.
            if (PushManager.getInstance().isDebug()) {
                Logger.enablePushFileLog(context);
            }
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;

            // Each meta-data value has its first character dropped before use, so a stored
            // "X12345" yields "12345". A missing key makes getString return null, and the
            // resulting NullPointerException is caught, giving false.
            String appId = metaData.getString("PUSH_XIAOMI_APP_ID").substring(1);
            String appKey = metaData.getString("PUSH_XIAOMI_APP_KEY").substring(1);
            MiPushClient.registerPush(context, appId, appKey);

            // The receivers below are registered only when the device runs O or newer and the app
            // targets O or newer; on older setups init still returns true after registerPush.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && PushEnvironmentChecker.isTargetOreoOrAbove(context, Build.VERSION_CODES.O)) {
                if (PushEnvironmentChecker.isPushProcess(context)) {
                    IntentFilter xiaomiNetWorkReceiverFilter = new IntentFilter();
                    xiaomiNetWorkReceiverFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    xiaomiNetWorkReceiverFilter.addCategory(Intent.CATEGORY_DEFAULT);
                    context.registerReceiver(new XiaomiNetworkStatusReceiver(), xiaomiNetWorkReceiverFilter);


                    IntentFilter pingReceiverFilter = new IntentFilter();
                    pingReceiverFilter.addAction("com.xiaomi.push.PING_TIMER");
                    context.registerReceiver(new PingReceiver(), pingReceiverFilter);
                }

                // In the main process, one XiaomiPushReceiver instance takes all three mipush
                // actions: receive message, message arrived and error.
                if (PushEnvironmentChecker.isMainProcess(context)) {
                    IntentFilter xiaomiPushReceiverFilter = new IntentFilter();
                    xiaomiPushReceiverFilter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
                    xiaomiPushReceiverFilter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
                    xiaomiPushReceiverFilter.addAction("com.xiaomi.mipush.ERROR");
                    context.registerReceiver(new XiaomiPushReceiver(), xiaomiPushReceiverFilter);
                }
            }

            // True means registerPush returned without throwing; it does not wait for Xiaomi to
            // confirm the registration.
            return true;
        } catch (Throwable e) {
            // registration failed
        }
        return false;
    }

}
