/*
 * Stand-in for the vod player kit's player interface. OnErrorListener gets errors, OnInfoListener
 * infos (701/702 buffering, 3 render start, 10100 seek done, 10208 completion),
 * OnPreparedListener the prepared call and OnVideoSizeChangedListener the video size.
 */
package com.kwai.video.ksvodplayerkit;

import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VodPlayer {

  interface OnErrorListener {
    void onError(int what, int extra);
  }

  interface OnInfoListener {
    void onInfo(int what, int extra);
  }

  interface OnPreparedListener {
    void onPrepared();
  }

  interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
  }

  /** Prepares asynchronously. */
  void prepareAsync();

  void setOnErrorListener(OnErrorListener listener);

  void setOnInfoListener(OnInfoListener listener);

  void setOnPreparedListener(OnPreparedListener listener);

  void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

  void setProgressListener(ProgressListener listener);

  void setCacheListener(CacheListener listener);

  void setVolume(float left, float right);

  void setSurface(Surface surface);

  /** Seeks to the position in milliseconds. */
  void seekTo(long positionMs);

  boolean isPlaying();

  long getCurrentPosition();

  long getDuration();

  void start();

  IMediaPlayer getMediaPlayer();

  void pause();

  void stop();

  void release();
}
