/*
 * Derives cover strings from feed and cover metadata: a thumbnail path used as a cache key,
 * id-based feed and user keys, and the first usable CDN URL.
 */
package com.kuaishou.android.feed.cover;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.NumberFormatter;

@Deprecated
public final class CoverUrls {

  public static String getThumbnailPath(@NonNull CoverMeta coverMeta) {
    String importantPath;
    // The first override thumbnail URL takes precedence over the plain cover thumbnail URL.
    if(!CollectionUtils.isEmpty(coverMeta.mOverrideCoverThumbnailUrls)) {
      importantPath = coverMeta.mOverrideCoverThumbnailUrls[0].mUrl;
    }
    else {
      importantPath = coverMeta.mCoverThumbnailUrl;
    }

    // Uses only the path of the url; falls back to the whole url when there is none.
    try {
      Uri uri = Uri.parse(importantPath);
      String path = uri.getPath();
      if(!NumberFormatter.isEmpty(path)) {
        return path;
      }
    }
    catch(Exception e) {
      // If parsing fails, the method falls through and returns the unparsed string.
      e.printStackTrace();
    }
    return importantPath;
  }

  public static String getFeedKey(BaseFeed feed) {
    String liveStreamId = null;
    return feed.getId() + "_" + liveStreamId;
  }

  public static String getFeedUserKey(BaseFeed feed) {
    String userId = null;
    User user = feed.getMeta(User.class);
    userId = user != null ? user.getId() : userId;
    // The result has the form userId/feedKey, where userId is the author's id, or null when the
    // feed has no User meta.
    return userId + "/" + getFeedKey(feed);
  }

  @Nullable
  public static String getFirstValidUrl(CDNUrl[] urls) {
    if(CollectionUtils.isEmpty(urls)) {
      return null;
    }
    for(CDNUrl url : urls) {
      // Null entries and entries with an empty URL are skipped; the first remaining URL is
      // returned trimmed, and null is returned when none is left.
      if(url == null) continue;
      if(!NumberFormatter.isEmpty(url.getUrl())) {
        return url.getUrl().trim();
      }
    }
    return null;
  }
}
