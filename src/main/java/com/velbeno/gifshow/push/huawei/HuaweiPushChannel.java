/*
 * Connects the Huawei push channel to the app's push setup. install() adds an instance to
 * PushChannelRegistry, and init() decides whether the channel can be used. onActivityStart()
 * registers through HuaweiPushManager and unregister() undoes that. init() registers its receivers
 * at runtime only on Android O or later, for apps targeting O or later, in the main process. It
 * returns true only when Huawei Mobile Services reports status 0 and the app config enables
 * PushChannel.HUAWEI.
 */
package com.velbeno.gifshow.push.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushChannelRegistry;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.a.ChannelInitializer;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;

import java.util.ArrayList;
import java.util.List;

public final class HuaweiPushChannel implements ChannelInitializer {
    /**
     * Filled in an instance initializer of an anonymous subclass. These four actions build the
     * IntentFilter for the HuaweiPushReceiver registered at runtime below.
     */
    private static final List<String> PUSH_ACTIONS = new ArrayList<String>() {
        {
            add("com.huawei.android.push.intent.REGISTRATION");
            add("com.huawei.android.push.intent.RECEIVE");
            add("com.huawei.android.push.intent.CLICK");
            add("com.huawei.intent.action.PUSH_STATE");
        }
    };

    @Override
    public final boolean init(Context context) {
        // Register the push receiver at runtime when no declared receiver can be resolved
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PushEnvironmentChecker.isTargetOreoOrAbove(context, Build.VERSION_CODES.O) && PushEnvironmentChecker.isMainProcess(context)) {
            Intent intent = new Intent(context, HuaweiPushReceiver.class);
            PackageManager packageManager = context.getPackageManager();
            // If a manifest-declared HuaweiPushReceiver resolves here, the list is non-empty and
            // nothing is registered. The same broadcasts are then not delivered to a second,
            // runtime receiver as well.
            List<ResolveInfo> resolves = packageManager.queryBroadcastReceivers(intent, PackageManager.MATCH_ALL);
            if (resolves == null || resolves.isEmpty()) {
                IntentFilter intentFilter = new IntentFilter();
                for (String action : PUSH_ACTIONS) {
                    intentFilter.addAction(action);
                }
                context.registerReceiver(new HuaweiPushReceiver(), intentFilter);
            }
        }

        // Same guard as above, but HuaweiPushEventReceiver is registered without first checking
        // for a declared receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PushEnvironmentChecker.isTargetOreoOrAbove(context, Build.VERSION_CODES.O) && PushEnvironmentChecker.isMainProcess(context)) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.huawei.intent.action.PUSH");
            context.registerReceiver(new HuaweiPushEventReceiver(), intentFilter);
        }

        HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
        // Any non-zero status means the services are unusable, so init returns false whatever the
        // config says. Receivers registered above stay registered even then.
        if (availability.isHuaweiMobileServicesAvailable(context) != 0) {
            return false;
        }
        return PushManager.getInstance().getAppConfig().isChannelEnabled(PushChannel.HUAWEI);
    }

    /**
     * Registration runs only while the HUAWEI channel is enabled in the app config. Throwables
     * from the config lookup or from HuaweiPushManager.register are caught, so a failed push
     * registration does not propagate out of the activity start.
     */
    @Override
    public final void onActivityStart(Activity activity) {
        PushManager.getInstance();
        try {
            boolean isSelected = PushManager.getInstance().getAppConfig().isChannelEnabled(PushChannel.HUAWEI);
            if (isSelected) {
                HuaweiPushManager.register(activity);
            }
        } catch (Throwable e) {
            PushManager.getInstance();
            PushManager.getInstance();
            PushChannel pushChannel = PushChannel.HUAWEI;
        }
    }

    /**
     * Mirror of onActivityStart for teardown, except that a caught Throwable is passed to the
     * PushManager error handler.
     */
    public final void unregister() {
        try {
            boolean isSelected = PushManager.getInstance().getAppConfig().isChannelEnabled(PushChannel.HUAWEI);
            if (isSelected) {
                HuaweiPushManager.unregister();
            }
        } catch (Throwable e) {
            PushManager.getInstance();
            PushManager.getInstance().getErrorHandler().onError(e);
        }
    }

    /**
     * Adds a new instance under PushChannel.HUAWEI on every call.
     */
    public static void install() {
        PushChannelRegistry.registerChannel(PushChannel.HUAWEI, new HuaweiPushChannel());
    }
}
