/*
 * Stand-in for the vod player kit's builder: a the context, b one url, c the cdn urls, e the
 * play config. durationMs is the stand-in's own: it decodes nothing, so it is told the media length.
 */
package com.kwai.video.ksvodplayerkit;

import android.content.Context;

import java.util.List;

public class KSVodPlayerBuilder {
  public Context a;
  public String b;
  public List<String> c;
  public PlayConfig e;
  public long durationMs;

  public KSVodPlayerBuilder(Context context) {
    a = context;
  }
}
