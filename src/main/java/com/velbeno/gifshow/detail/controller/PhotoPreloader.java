/*
 * Turns a photo's first CDN URL into a pair of URL and cache key and hands it to the video
 * library. preloadVideo passes both values as a source object. prefetchVideo passes only the cache
 * key with a true flag.
 */
package com.velbeno.gifshow.detail.controller;

import android.util.Pair;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kwai.video.b.Prefetcher;
import com.kwai.video.b.a.PrefetchSource;
import com.velbeno.gifshow.detail.media.PhotoCdnUrls;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.CacheKeyUtils;

public final class PhotoPreloader {

  /** Preload the video-related QPhoto. */
  public static void preloadVideo(QPhoto photo) {
    Pair<String, String> item = resolvePreloadPair(photo);
    if (item == null) {
      return;
    }

    Prefetcher.getInstance().preload(new PrefetchSource(item.first, item.second));
  }

  private static Pair<String, String> resolvePreloadPair(QPhoto photo) {
    if (photo == null) {
      return null;
    }

    CDNUrl[] cdnUrls = PhotoCdnUrls.getCdnUrls(photo);

    // Only the first CDN entry is tried, with no fallback to later ones.
    if (cdnUrls != null && cdnUrls.length > 0) {
      String url = cdnUrls[0].mUrl;

      // An empty URL yields null, so neither preload nor prefetch does anything for it.
      if (!url.isEmpty()) {
        return new Pair<>(url, CacheKeyUtils.getCacheKey(url));
      }
    }

    return null;
  }

  public static void prefetchVideo(QPhoto photo) {
    Pair<String, String> item = resolvePreloadPair(photo);
    if (item != null) {
      Prefetcher.getInstance().prefetch(item.second, true);
    }
  }

  /**
   * Checks only the entity type and does not depend on whether CDN URLs exist.
   */
  public static boolean isVideo(QPhoto photo) {
    return photo != null && photo.mEntity instanceof VideoFeed;
  }
}
