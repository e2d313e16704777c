/*
 * Global debug switch: logError prints a throwable's stack trace only after setDebug(true), and
 * the flag is shared by all callers.
 */
package com.kuaishou.kcnet.cronet;

public final class DebugLog {
    private static boolean debugEnabled = false;

    public static void setDebug(boolean debug) {
        debugEnabled = debug;
    }

    public static void log(String string) {
    }

    public static void logError(Throwable throwable) {
        if (debugEnabled) {
            throwable.printStackTrace();
        }
    }
}
