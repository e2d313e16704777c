/*
 * Holds prefetch settings with their default values; instances are made only inside this package
 * or through Builder, and UrlProcessor lets callers rewrite URLs.
 */
package com.kwai.video.prefetch;

public final class PrefetchConfig {
    public int bufferSizeKb = 200;
    public String cacheDir;
    int connectTimeoutMs = 5000;
    int maxCacheSize = 10;
    int cacheMode = 0;
    int maxPrefetchSize = 0;
    int maxRetries = 3;
    public int maxTasks = 12;
    int minPrefetchSize = 5;
    public int priorityLevels = 2;
    int readTimeoutMs = 10000;
    public int threadCount = 1;
    public long intervalMs = 500;
    public UrlProcessor urlProcessor;

    PrefetchConfig() {
    }

    public interface UrlProcessor {
        String processUrl(String url);
    }

    public static final class Builder {
        /**
         * Starts from the defaults above; callers then set the public fields on it directly.
         */
        public PrefetchConfig config = new PrefetchConfig();
    }
}
