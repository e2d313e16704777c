/*
 * Opens the tube detail screen for a photo id, an id plus episode info, or a feed. Each route
 * builds a PhotoDetailParam with lazy loading turned off, and the feed route passes its id on to
 * launchWithId.
 */
package com.velbeno.gifshow.tube2.slideplay;

import android.app.Activity;

import com.kuaishou.android.model.feed.BaseFeed;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube.TubeEpisodeInfo;

public final class TubeDetailLauncher {
  public static void launchWithId(Activity activity, String photoId) {
    TubeDetailActivity.launch(new PhotoDetailActivity.PhotoDetailParam(photoId, activity).setEnableLazyLoad(false));
  }

  public static void launchWithEpisode(Activity activity, String photoId, TubeEpisodeInfo episodeInfo) {
    TubeDetailActivity.launch(new PhotoDetailActivity.PhotoDetailParam(photoId, episodeInfo, activity).setEnableLazyLoad(false));
  }

  public static void launchWithFeed(Activity activity, BaseFeed feed) {
    // A null feed returns without launching anything.
    if (feed == null) {
      return;
    }
    launchWithId(activity, feed.getId());
  }
}
