// Stand-in for the Xiaomi MiPush client SDK (com.xiaomi.*), which no registry serves.
package com.xiaomi.common.util.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MiPush";

    private Logger() {
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
