/*
 * Sends debug, warning and error lines under one tag to android.util.Log, doing nothing while the
 * shared flag is false. The flag starts false; being volatile, a setEnabled call on one thread is
 * seen by log calls on others.
 */
package com.kuaishou.dfp.common.log;

import android.util.Log;

/**
 * Log output of the device-fingerprint and OAID code; silent until setEnabled(true).
 */
public final class Logger {

    private static final String TAG = "kdfp";
    private static volatile boolean enabled = false;

    private Logger() {
    }

    public static void setEnabled(boolean isPrint) {
        enabled = isPrint;
    }

    public static void log(String message) {
        if (enabled) {
            // String.valueOf logs a null message as the text "null".
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void log(Throwable throwable) {
        if (enabled) {
            Log.d(TAG, "", throwable);
        }
    }

    public static void logError(Throwable throwable) {
        if (enabled) {
            Log.e(TAG, "", throwable);
        }
    }

    public static void logException(Throwable throwable) {
        if (enabled) {
            Log.w(TAG, "", throwable);
        }
    }
}
