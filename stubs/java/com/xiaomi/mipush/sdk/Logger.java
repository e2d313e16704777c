// Stand-in for the Xiaomi MiPush SDK logger (not served by any registry); there is no SDK log to
// write.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class Logger {
    private Logger() {
    }

    public static void enablePushFileLog(Context context) {
    }
}
