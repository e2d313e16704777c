/*
 * Reads values out of a feed's metas.
 */
package com.kuaishou.android.feed.helper;

import androidx.annotation.Nullable;

import com.kuaishou.android.model.mix.VideoMeta;
import com.velbeno.gifshow.model.CDNUrl;

public final class FeedMetaParser {
  private FeedMetaParser() {
  }

  /** The first CDN url of the main video; null when the video has none. */
  @Nullable
  public static CDNUrl getCdnUrl(VideoMeta meta) {
    CDNUrl[] urls = meta.mVideoUrls;
    return urls == null || urls.length == 0 ? null : urls[0];
  }
}
