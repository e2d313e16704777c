// Stand-in for the kpg decoder's logger (log.common.Logger), which is not public.
package log.common;

import android.util.Log;

public final class Logger {
    private static final String TAG = "libkpg";

    private Logger() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
