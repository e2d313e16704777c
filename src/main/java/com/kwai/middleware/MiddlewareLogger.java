package com.kwai.middleware;

import android.util.Log;

/**
 * Holds the reporter that middleware events go to. Until the app sets one, reports are only
 * written to logcat.
 */
public final class MiddlewareLogger {

    private static final String TAG = "MiddlewareLogger";

    public static volatile EventReporter reporter;

    private MiddlewareLogger() {
    }

    public static void report(String key, String value) {
        EventReporter current = reporter;
        if (current != null) {
            current.report(key, value);
        } else {
            Log.d(TAG, key + ": " + value);
        }
    }
}
