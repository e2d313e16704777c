package com.velbeno.gifshow.retrofit.util;

import androidx.annotation.Nullable;

/** {@link CursorUtils#hasMore} for comment and feed cursors, under the name some callers use. */
public final class CommentCursorUtils {
    private CommentCursorUtils() {
    }

    public static boolean hasMore(@Nullable String cursor) {
        return CursorUtils.hasMore(cursor);
    }
}
