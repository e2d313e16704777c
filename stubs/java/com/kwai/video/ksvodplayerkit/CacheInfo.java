/*
 * Stand-in for the vod player kit's cache info: progress is the cached share, 0 to 100.
 */
package com.kwai.video.ksvodplayerkit;

public class CacheInfo {
  public int progress;

  public CacheInfo(int progress) {
    this.progress = progress;
  }
}
