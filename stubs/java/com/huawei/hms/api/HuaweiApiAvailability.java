// Stand-in for the Huawei HMS SDK class of the same name (not served by any registry).
// This build has no Huawei Mobile Services: availability always answers "not installed".
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Result code meaning the services are missing on the device. */
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
