/*
 * Looks up cover, user and tube metadata on a feed through its getMeta provider.
 */
package com.kuaishou.android.feed.cover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.model.user.User;
import com.smile.gifmaker.mvps.utils.ProviderUtils;

public final class FeedMetaAccessor {
  @Nullable
  public static CoverMeta getCoverMeta(@NonNull BaseFeed feed) {
    return feed.getMeta(CoverMeta.class);
  }

  @Nullable
  public static User getUser(@NonNull BaseFeed feed) {
    return feed.getMeta(User.class);
  }

  public static boolean hasTubeMeta(@NonNull BaseFeed feed) {
    // The TubeMeta is judged by isTubeValid, which is passed to ProviderUtils.testMeta as the
    // test.
    return ProviderUtils.testMeta(feed, TubeMeta.class, FeedMetaAccessor::isTubeValid);
  }

  /**
   * Valid only when both the tube info and its tube id are non-null.
   */
  private static Boolean isTubeValid(TubeMeta tube) {
    return tube.mTubeInfo != null && tube.mTubeInfo.mTubeId != null;
  }
}
