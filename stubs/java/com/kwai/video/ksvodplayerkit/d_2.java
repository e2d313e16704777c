/*
 * Stand-in for the vod player kit's player interface (obfuscated d_2). a_2 gets errors, b_2
 * infos (701/702 buffering, 3 render start, 10100 seek done, 10208 completion), c_2 the prepared
 * call and d the video size.
 */
package com.kwai.video.ksvodplayerkit;

import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface d_2 {

  interface a_2 {
    void a(int what, int extra);
  }

  interface b_2 {
    void a(int what, int extra);
  }

  interface c_2 {
    void a();
  }

  interface d {
    void a(int width, int height, int sarNum, int sarDen);
  }

  /** Prepares asynchronously. */
  void a();

  void a(a_2 listener);

  void a(b_2 listener);

  void a(c_2 listener);

  void a(d listener);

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
