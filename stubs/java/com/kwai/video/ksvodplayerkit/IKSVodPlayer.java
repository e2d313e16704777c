/*
 * Stand-in for the vod player kit's player interface. OnErrorListener gets errors, OnInfoListener
 * infos (701/702 buffering, 3 render start, 10100 seek done, 10208 completion),
 * OnPreparedListener the prepared call and OnVideoSizeChangedListener the video size.
 */
package com.kwai.video.ksvodplayerkit;

import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IKSVodPlayer {

  interface OnErrorListener {
    void a(int what, int extra);
  }

  interface OnInfoListener {
    void a(int what, int extra);
  }

  interface OnPreparedListener {
    void a();
  }

  interface OnVideoSizeChangedListener {
    void a(int width, int height, int sarNum, int sarDen);
  }

  /** Prepares asynchronously. */
  void a();

  void a(OnErrorListener listener);

  void a(OnInfoListener listener);

  void a(OnPreparedListener listener);

  void a(OnVideoSizeChangedListener listener);

  void a(ProgressListener listener);

  void a(CacheListener listener);

  void a(float left, float right);

  void a(Surface surface);

  /** Seeks to the position in milliseconds. */
  void a(long positionMs);

  boolean b();

  long c();

  long d();

  void e();

  IMediaPlayer f();

  void g();

  void h();

  void i();
}
