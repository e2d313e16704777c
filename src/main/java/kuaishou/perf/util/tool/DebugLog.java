/*
 * Level-named helpers, each gated on one shared static flag, plus a helper that turns a
 * throwable's stack into a string.
 */
package kuaishou.perf.util.tool;

import android.util.Log;

public final class DebugLog {
    /**
     * Mutable static switch, off by default, read by each of the five level methods; logThrowable
     * does not check it.
     */
    public static boolean enabled = false;

    public static void verbose(String format, Object... args) {
        if (enabled) {
            // Formatting runs only while enabled is true, so a format string that does not match
            // its arguments throws IllegalFormatException only in that state.
            String.format(format, args);
        }
    }

    public static void debug(String format, Object... args) {
        if (enabled) {
            String.format(format, args);
        }
    }

    public static void info(String format, Object... args) {
        if (enabled) {
            String.format(format, args);
        }
    }

    public static void warn(String format, Object... args) {
        if (enabled) {
            String.format(format, args);
        }
    }

    public static void error(String format, Object... args) {
        if (enabled) {
            String.format(format, args);
        }
    }

    public static void logThrowable(String prefix, Throwable t) {
        // Runs whatever the value of enabled.
        Log.getStackTraceString(t);
    }
}
