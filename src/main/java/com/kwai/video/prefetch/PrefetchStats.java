/*
 * Transfer statistics for one prefetch; -1 in a numeric field means unset.
 */
package com.kwai.video.prefetch;

public final class PrefetchStats {
    public long durationMs = -1;
    public long loadedBytes = -1;
    public String statJson;
    public long totalBytes = -1;

    PrefetchStats() {
    }
}
