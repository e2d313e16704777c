// Stand-in for the Xiaomi MiPush SDK client (not served by any registry). There is no MiPush
// service here, so registering sends nothing and no token ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
