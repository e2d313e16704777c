/*
 * What an image request tells about the feed it loads a picture for.
 */
package com.kuaishou.android.feed.helper;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.feed.BaseFeed;

public final class FeedHelper {
  private FeedHelper() {
  }

  /** The photo an image belongs to, named by the feed's id. */
  public static String getPhotoInfo(@NonNull BaseFeed feed) {
    return feed.getId();
  }
}
