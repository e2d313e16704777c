// Stand-in for the Huawei EMUI HiExperience performance SDK (com.huawei.emui.hiexperience.hwperf), which is not public.
// This device has no EMUI performance service, so getInstance answers null.
package com.huawei.emui.hiexperience.hwperf;

import android.content.Context;

public class HwPerfFactory {
    public static HwPerfFactory getInstance(Context context) {
        return null;
    }

    public Object createFeature(int feature) {
        return null;
    }
}
