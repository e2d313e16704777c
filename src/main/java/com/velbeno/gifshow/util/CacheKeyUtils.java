package com.velbeno.gifshow.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/** Cache keys for media urls: the url path, so one file served from different CDN hosts is cached once. */
public final class CacheKeyUtils {
    private CacheKeyUtils() {
    }

    @Nullable
    public static String getCacheKey(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String path = Uri.parse(url).getPath();
        return TextUtils.isEmpty(path) ? url : path;
    }
}
