/*
 * Builds the vod player for one photo and attaches it to AbstractPlayer; the caller then starts
 * the asynchronous prepare on the attached player.
 */
package com.velbeno.gifshow.detail.player.base;

import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kwai.video.ksvodplayerkit.KSVodPlayer;
import com.kwai.video.ksvodplayerkit.KSVodPlayerBuilder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.media.PhotoCdnUrls;
import com.velbeno.gifshow.detail.player.AbstractPlayer;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayer extends AbstractPlayer {

  /**
   * An attached player is kept, so a page entered again resumes where it stopped.
   *
   * @return false, with no player attached, when the photo has no cdn url
   */
  public boolean prepare(QPhoto photo) {
    if (player != null) {
      return true;
    }
    CDNUrl[] cdnUrls = photo == null ? null : PhotoCdnUrls.getCdnUrls(photo);
    if (cdnUrls == null || cdnUrls.length == 0) {
      return false;
    }
    List<String> urls = new ArrayList<>();
    for (CDNUrl cdnUrl : cdnUrls) {
      urls.add(cdnUrl.mUrl);
    }
    KSVodPlayerBuilder builder = new KSVodPlayerBuilder(GifshowApp.getAppContext());
    builder.cdnUrls = urls;
    BaseFeed feed = photo.getEntity();
    if (feed instanceof VideoFeed && ((VideoFeed) feed).mVideoModel != null) {
      builder.durationMs = ((VideoFeed) feed).mVideoModel.mDuration;
    }
    attachPlayer(new KSVodPlayer(builder));
    return true;
  }
}
