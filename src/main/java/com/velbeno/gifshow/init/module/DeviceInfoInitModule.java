/*
 * Fills static device fields in AppConfig: the identifiers and the test-environment flag at
 * attach, then the model string and OS version at app create. isEnabled is forced to true.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.util.DeviceIdProvider;
import com.velbeno.utility.SystemUtil;

public class DeviceInfoInitModule extends InitModule {
    @Override
    public final void onAttach(Context context) {
        if (isEnabled()) {
            AppConfig.deviceId = DeviceIdProvider.getDeviceId();
            AppConfig.deviceSerial = SystemUtil.getDeviceSerial(context);
            // Only the TEST channel reads the preference, and there isTestEnv becomes true when
            // the online-environment setting is off; other channels leave isTestEnv unchanged.
            if ("TEST".equals(AppConfig.channel)) {
                AppConfig.isTestEnv = !CommonPreferences.INSTANCE.isOnlineEnv();
            }
        }
    }

    @Override
    public final void onAppCreate(Application application) {
        if (isEnabled()) {
            // Manufacturer and model are joined into one string; for example, Maker and M1 give
            // Maker(M1).
            AppConfig.deviceModel = Build.MANUFACTURER + "(" + Build.MODEL + ")";
            AppConfig.osVersion = Build.VERSION.RELEASE;
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
