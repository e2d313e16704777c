/*
 * Stand-in for the vod player kit's builder: the context, one url, the cdn urls and the play
 * config. durationMs is the stand-in's own: it decodes nothing, so it is told the media length.
 */
package com.kwai.video.ksvodplayerkit;

import android.content.Context;

import java.util.List;

public class KSVodPlayerBuilder {
  public Context context;
  public String url;
  public List<String> cdnUrls;
  public PlayConfig playConfig;
  public long durationMs;

  public KSVodPlayerBuilder(Context context) {
    this.context = context;
  }
}
