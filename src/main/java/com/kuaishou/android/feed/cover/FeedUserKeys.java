/*
 * Delegates to CoverUrls.getFeedUserKey, giving keys of the form userId/feedKey.
 */
package com.kuaishou.android.feed.cover;

import com.kuaishou.android.model.feed.BaseFeed;

public final class FeedUserKeys {

  public static String getUserKey(BaseFeed feed) {
    return CoverUrls.getFeedUserKey(feed);
  }
}
