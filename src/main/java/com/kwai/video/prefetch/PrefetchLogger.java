/*
 * Logging entry points for prefetch code; every method has an empty body, so calls log nothing,
 * and the level is set to 1 when the class loads.
 */
package com.kwai.video.prefetch;

public final class PrefetchLogger {
    private static int logLevel;

    static {
        logLevel = 1;
    }

    public static void logError(String tag, String msg) {
    }

    public static void logError(String tag, String msg, Throwable tr) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarning(String tag, String msg) {
    }
}
