package com.kwai.video.editorsdk2.logger;

import android.util.Log;

/** Log of the editor SDK classes: each call goes to android.util.Log under the given tag. */
public final class EditorSdkLogger {
    private static final String TAG = "EditorSdk2";

    private EditorSdkLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
