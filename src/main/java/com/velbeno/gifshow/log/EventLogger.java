package com.velbeno.gifshow.log;

import com.kwai.middleware.MiddlewareLogger;

/**
 * Custom events of the app (method costs, parse errors, image-pipeline errors). Each one goes to
 * the middleware reporter, which the Kanas init module routes into Kanas custom events.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void log(String key, String value) {
        MiddlewareLogger.report(key, value == null ? "" : value);
    }

    public static void logEvent(String key, String value) {
        log(key, value);
    }

    public static void logCustomEvent(String key, String value) {
        log(key, value);
    }

    /** Errors are kept apart from other events by an "error_" prefix on the key. */
    public static void logError(String key, String message) {
        log("error_" + key, message);
    }
}
