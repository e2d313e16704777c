/*
 * Stand-in for the video prefetcher (com.kwai.video.prefetcher; served by no registry). The
 * stand-in player reads no media, so nothing is fetched ahead and init has nothing to set up.
 */
package com.kwai.video.prefetcher;

import android.content.Context;

public final class VideoPrefetcher {
  private static final VideoPrefetcher INSTANCE = new VideoPrefetcher();

  private VideoPrefetcher() {}

  public static VideoPrefetcher getInstance() {
    return INSTANCE;
  }

  public void init(PrefetcherConfig config, Context context) {}
}
