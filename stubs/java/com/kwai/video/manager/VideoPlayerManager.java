/*
 * Stand-in for the video SDK's player manager (com.kwai.video.manager, served by no registry),
 * which frees the players the SDK shares between pages. The stand-in vod player
 * (com.kwai.video.ksvodplayerkit) shares none, each page releases its own, so release has nothing
 * left to free.
 */
package com.kwai.video.manager;

public final class VideoPlayerManager {
  private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

  private VideoPlayerManager() {}

  public static VideoPlayerManager getInstance() {
    return INSTANCE;
  }

  public void release() {}
}
