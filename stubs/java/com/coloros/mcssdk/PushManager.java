// Stand-in for the OPPO push SDK (com.coloros.mcssdk), which no registry serves.
// Push is supported only where the OPPO push service app is installed; this stand-in cannot bind
// to it, so register answers -1 (service unavailable).
package com.coloros.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.coloros.mcssdk.callback.PushCallback;

public class PushManager {
    private static final String MCS_PACKAGE = "com.coloros.mcs";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MCS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        callback.onRegister(-1, null);
    }

    public void unRegister() {
    }
}
