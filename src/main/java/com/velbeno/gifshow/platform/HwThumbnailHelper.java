/*
 * Hands out one thumbnail manager from a device performance SDK. It returns null when the SDK has
 * no instance for the app context, or when loading throws; the failure is logged and sent to the
 * crash reporter.
 */
package com.velbeno.gifshow.platform;

import com.huawei.emui.hiexperience.hwperf.HwPerfFactory;
import com.huawei.emui.hiexperience.hwperf.thumbnailmanager.HwPerfThumbnailManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.utility.Log;

public final class HwThumbnailHelper {
    public static HwPerfThumbnailManager getThumbnailManager() {
        try {
            // The first call that finds a factory instance reads the holder's field, which loads
            // ThumbnailManagerHolder, so the feature is created once and then reused.
            return HwPerfFactory.getInstance(AppConfig.getAppComponent().getContext()) != null ? ThumbnailManagerHolder.thumbnailManager : null;
        } catch (Exception e) {
            Log.e("HwSuperSdk", "Hw super sdk load wrong.");
            CrashReport.postCatchedException(e);
            return null;
        }
    }

    private static final class ThumbnailManagerHolder {
        private static final HwPerfThumbnailManager thumbnailManager = (HwPerfThumbnailManager) HwPerfFactory.getInstance(AppConfig.getAppComponent().getContext()).createFeature(3);
    }
}
