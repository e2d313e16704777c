// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves.
package com.androidnetworking.utils;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

public final class Utils {
    private Utils() {
    }

    public static Cache getCache(Context context, int maxCacheSize, String uniqueName) {
        return new Cache(new File(context.getCacheDir(), uniqueName), maxCacheSize);
    }
}
