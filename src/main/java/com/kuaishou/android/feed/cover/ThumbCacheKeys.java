/*
 * Prefixes the cover's mCacheKey with photo_thumb_ to form the thumbnail cache key.
 */
package com.kuaishou.android.feed.cover;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.mix.CoverMeta;

public final class ThumbCacheKeys {

  public static String getThumbCacheKey(@NonNull CoverMeta meta) {
    return "photo_thumb_" + meta.mCacheKey;
  }
}
