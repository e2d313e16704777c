// Stand-in for the Xiaomi MiPush client SDK (com.xiaomi.*), which no registry serves.
// No MiPush service is reachable here: registering sends nothing and no register result comes back.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
