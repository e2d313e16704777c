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

    /** Throws on an empty object id, before any request is sent. */
    public static void checkObjectId(String objectId) {
        if (objectId == null || objectId.isEmpty()) {
            throw new IllegalArgumentException("objectId is empty");
        }
    }

    /** Throws on a type that is not a positive code. */
    public static void checkType(int type) {
        if (type <= 0) {
            throw new IllegalArgumentException("bad type " + type);
        }
    }

    private static void printError(RuntimeException e) {
        e.printStackTrace();
    }
}
