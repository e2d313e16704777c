/*
 * Static event and error reporting hooks taking varargs payloads; both bodies are empty, so calls
 * do nothing.
 */
package com.velbeno.gifshow.logging;

public final class ErrorEventReporter {
    public static void onEvent(String category, String action, Object... payload) {
    }

    public static void onErrorEvent(String action, Throwable error, Object... payload) {
    }
}
