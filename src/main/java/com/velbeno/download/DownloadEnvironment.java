/*
 * Keeps one Android context and one directory in static fields that other download classes read.
 * setContext must run before anything calls getContext, which returns whatever was last set,
 * possibly null.
 */
package com.velbeno.download;

import android.content.Context;

import java.io.File;

public final class DownloadEnvironment {
    public static Context context;
    public static File directory;

    public static Context getContext() {
        return context;
    }

    public static File getDirectory() {
        return directory;
    }

    public static void setContext(Context context) {
        DownloadEnvironment.context = context;
    }

    public static void setDirectory(File directory) {
        DownloadEnvironment.directory = directory;
    }
}
