package com.velbeno.gifshow.retrofit.utils;

import androidx.annotation.Nullable;

/** {@link com.velbeno.gifshow.retrofit.util.CursorUtils#hasMore} under the name some callers use. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static boolean hasMore(@Nullable String cursor) {
        return com.velbeno.gifshow.retrofit.util.CursorUtils.hasMore(cursor);
    }
}
