// Stand-in for the Xiaomi MiPush client SDK (com.xiaomi.*), which no registry serves.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class Logger {
    private Logger() {
    }

    public static void enablePushFileLog(Context context) {
    }
}
