/*
 * Returns a lazily created thumbnail manager from the HwPerf SDK, or null when the SDK factory is
 * null or its lookup throws. The factory lookup acts as a gate: only after it returns non-null is
 * the nested holder class touched. The JVM initialises that holder once, so createFeature runs at
 * most one time per process. Lookup failures are logged and posted to Bugly rather than thrown, so
 * callers only handle null.
 */
package com.velbeno.gifshow.platform;

import com.huawei.emui.hiexperience.hwperf.HwPerfFactory;
import com.huawei.emui.hiexperience.hwperf.thumbnailmanager.HwPerfThumbnailManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.utility.Log;

public final class HwPerfSupport
{
    public static HwPerfThumbnailManager getThumbnailManager()
    {
        try
        {
            HwPerfFactory factory = HwPerfFactory.getInstance(AppEnv.get().getContext());
            if (factory == null)
            {
                return null;
            }
            else
            {
                return ThumbnailManagerHolder.thumbnailManager;
            }
        }
        catch (Exception e)
        {
            Log.e("HwSuperSdk", "Hw super sdk load wrong.");
            CrashReport.postCatchedException(e);
        }
        return null;
    }

    private static final class ThumbnailManagerHolder
    {
        private static final HwPerfThumbnailManager thumbnailManager = ((HwPerfThumbnailManager)HwPerfFactory.getInstance(AppEnv.get().getContext()).createFeature(3));
    }
}
