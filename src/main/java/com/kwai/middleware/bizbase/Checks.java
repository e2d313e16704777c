package com.kwai.middleware.bizbase;

public final class Checks {

    /**
     * Only prints a stack trace on null and still returns it, so callers must handle null
     * themselves.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            printError(new NullPointerException());
        }
        return obj;
    }

    private static void printError(RuntimeException e) {
        e.printStackTrace();
    }
}
