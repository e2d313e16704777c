/*
 * Stand-in for the vod player kit's progress info: progress is the buffered length and total the
 * total length, in milliseconds.
 */
package com.kwai.video.ksvodplayerkit;

public class ProgressInfo {
  public long progress;
  public long total;

  public ProgressInfo(long buffered, long total) {
    progress = buffered;
    this.total = total;
  }
}
