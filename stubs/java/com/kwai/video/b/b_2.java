/*
 * Stand-in for the video prefetcher's entry (obfuscated com.kwai.video.b.b_2; served by no
 * registry). The stand-in player reads no media, so there is nothing to fetch ahead: the calls
 * are taken and dropped.
 */
package com.kwai.video.b;

import com.kwai.video.b.a.c_2;

public final class b_2 {
  private static final b_2 INSTANCE = new b_2();

  private b_2() {}

  public static b_2 a() {
    return INSTANCE;
  }

  /** Preloads the given source. */
  public void a(c_2 source) {}

  /** Prefetches the media under the cache key. */
  public void a(String cacheKey, boolean prefetch) {}
}
