package com.velbeno.gifshow.util;

import android.content.Context;
import android.util.Base64;

/**
 * Encodes preference keys into strings safe for file names.
 */
public final class CPU {

    private CPU() {
    }

    /** Returns the key bytes as URL-safe Base64 without padding or line breaks. */
    public static String encode(Context context, byte[] data, int sdkInt) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
