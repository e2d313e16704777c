/*
 * Sets up Bugly crash reporting in two phases. At attach it registers the app's channel, version,
 * device ID and a memory figure. At app create it sets the report's user ID and keeps it current
 * on login events. isEnabled is forced to true, so neither phase depends on the base device check.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.content.Context;

import com.eldero.accountinterface.event.LoginEvent;
import com.tencent.bugly.crashreport.CrashReport;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.util.DeviceIdProvider;
import com.velbeno.gifshow.util.rx.EventBus;

import kuaishou.perf.sdk.config.MonitorConfig;

public class BuglyInitModule extends InitModule {
    @Override
    public final void onAttach(Context context) {
        if (isEnabled()) {
            // The strategy takes AppConfig's static values as they stand at attach time.
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setAppChannel(AppConfig.channel).setAppVersion(AppConfig.versionName).setDeviceID(AppConfig.deviceId);
            // The third argument, false, is Bugly's debug flag.
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
            // Attaches the monitor's maximum memory in MB as a string user-data entry.
            CrashReport.putUserData(context, "memoryMaxMb", String.valueOf(MonitorConfig.memoryMaxMb));
        }
    }

    @Override
    public final void onAppCreate(Application application) {
        if (isEnabled()) {
            // Logged-in users are reported by their user ID, others by the device ID.
            if (GifshowApp.ME.isLogined()) {
                CrashReport.setUserId(GifshowApp.ME.getId());
            } else {
                CrashReport.setUserId(DeviceIdProvider.getDeviceId());
            }

            // The returned subscription is not stored, so nothing in this class cancels it; every
            // later LoginEvent calls updateCrashUserId.
            EventBus.instance.observe(LoginEvent.class).subscribe(BuglyInitModule::updateCrashUserId);
        }
    }

    /**
     * Updates only in a logged-in state, so a LoginEvent that arrives while logged out leaves the
     * previous user ID in place.
     */
    private static void updateCrashUserId(LoginEvent sessionInfo) {
        if (GifshowApp.ME.isLogined()) {
            CrashReport.setUserId(GifshowApp.ME.getId());
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
