package com.velbeno.gifshow.retrofit.util;

import androidx.annotation.Nullable;

/** The server's paging cursor: empty or "no_more" ends a list. */
public final class CursorUtils {
    public static final String NO_MORE = "no_more";

    private CursorUtils() {
    }

    public static boolean hasMore(@Nullable String cursor) {
        return hasValidCursor(cursor) && !NO_MORE.equals(cursor);
    }

    public static boolean hasValidCursor(@Nullable String cursor) {
        return cursor != null && !cursor.isEmpty();
    }
}
