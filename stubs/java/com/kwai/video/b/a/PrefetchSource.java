/*
 * Stand-in for the video prefetcher's source: a url and its cache key.
 */
package com.kwai.video.b.a;

public class PrefetchSource {
  public final String url;
  public final String cacheKey;

  public PrefetchSource(String url, String cacheKey) {
    this.url = url;
    this.cacheKey = cacheKey;
  }
}
