/*
 * Stand-in for the video prefetcher's config (com.kwai.video.prefetcher; served by no
 * registry): the fields the app fills in before handing the config to VideoPrefetcher.
 */
package com.kwai.video.prefetcher;

public class PrefetcherConfig {
  /** 1: plain urls keyed by cacheKeyGenerateListener; 2: multi-rate sources described by rateConfig. */
  public int dataMode;
  public int concurrentLimit;
  public int taskLimit;
  public int queueLimit;
  public long preloadDurationMs;
  public CacheKeyGenerateListener cacheKeyGenerateListener;
  public Object rateConfig;

  /** Gives the cache key under which the media of a url is stored. */
  public interface CacheKeyGenerateListener {
    String generateCacheKey(String url);
  }

  public static class Builder {
    public final PrefetcherConfig config = new PrefetcherConfig();
  }
}
