/*
 * Sizes Fresco's memory cache parameters from the app's heap class. Heaps under 32 MB or under 64
 * MB get fixed byte limits. Larger heaps get 20 MB plus a tenth of the heap, with the second byte
 * figure a quarter of that, or an eighth on M and older.
 */
package com.velbeno.gifshow.image.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public final class PoolParamsSupplier implements Supplier<MemoryCacheParams> {

  private final ActivityManager activityManager;
  private final Context context;

  public PoolParamsSupplier(Context context) {
    this.context = context;
    activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
  }

  @Override
  public MemoryCacheParams get() {
    // The memory class is in megabytes, so it is scaled to bytes.
    int javaHeapSize =
        Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);
    int maxBytes;
    int eMaxBytes;
    int maxImageSize = 256;
    int maxSmallBufferSize = Integer.MAX_VALUE;
    int maxImageCount = Integer.MAX_VALUE;

    if (javaHeapSize < 32 * 1024 * 1024) {
      // JavaHeap < 32M
      maxBytes = 4 * 1024 * 1024;
      eMaxBytes = 1024 * 1024;
    } else if (javaHeapSize < 64 * 1024 * 1024) {
      // JavaHeap < 64M
      maxBytes = 6 * 1024 * 1024;
      eMaxBytes = 2 * 1024 * 1024;
    } else {
      // Example: a 256 MB heap gives 20971520 + 26843545 = 47815065 bytes. eMaxBytes is then
      // 11953766 above M, or 5976883 on M and older.
      maxBytes = 20 * 1024 * 1024 + javaHeapSize / 10;
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        eMaxBytes = maxBytes / 8; // M 及以下，8分之一
      } else {
        eMaxBytes = maxBytes / 4; // M 以上，4分之一
      }
    }
    return new MemoryCacheParams(
        maxBytes, maxImageSize, eMaxBytes, maxSmallBufferSize, maxImageCount);
  }
}
