/*
 * Stand-in for the video prefetcher's entry. The stand-in player reads no media, so there is
 * nothing to fetch ahead: the calls are taken and dropped.
 */
package com.kwai.video.b;

import com.kwai.video.b.a.PrefetchSource;

public final class Prefetcher {
  private static final Prefetcher INSTANCE = new Prefetcher();

  private Prefetcher() {}

  public static Prefetcher getInstance() {
    return INSTANCE;
  }

  /** Preloads the given source. */
  public void preload(PrefetchSource source) {}

  /** Prefetches the media under the cache key. */
  public void prefetch(String cacheKey, boolean prefetch) {}
}
