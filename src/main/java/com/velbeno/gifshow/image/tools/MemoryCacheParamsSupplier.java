/*
 * Supplies Fresco's bitmap memory cache limits, scaled to the per-process memory class reported by
 * ActivityManager. Each get() call reads the memory class again and returns fresh params, with
 * three tiers chosen by that class.
 */
package com.velbeno.gifshow.image.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public final class MemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private final ActivityManager activityManager;
    private final Context context;

    public MemoryCacheParamsSupplier(Context context) {
        this.context = context;
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public final MemoryCacheParams get() {
        int maxMemory = Math.min(activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        int maxCacheSize;
        int maxEvictionQueueSize;
        // For example, a memory class of 48 falls in the middle tier, below 64 MiB, which gives a
        // 6 MiB cache and a 2 MiB eviction queue.
        if (maxMemory < 33554432) {
            maxCacheSize = 4194304;
            maxEvictionQueueSize = 1048576;
        } else if (maxMemory < 67108864) {
            maxCacheSize = 6291456;
            maxEvictionQueueSize = 2097152;
        } else {
            // For example, a memory class of 128 gives 13421772 + 20971520 = 34393292 bytes. The
            // eviction queue is an eighth of that through Android M and a quarter after it.
            maxCacheSize = maxMemory / 10 + 20971520;
            maxEvictionQueueSize = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? maxCacheSize / 8 : maxCacheSize / 4;
        }
        // The cache holds at most 256 entries, while the eviction-queue entry count and the
        // single-entry size are uncapped.
        return new MemoryCacheParams(maxCacheSize, 256, maxEvictionQueueSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
