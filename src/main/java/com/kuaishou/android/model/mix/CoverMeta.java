/*
 * The cover of a feed: thumbnail urls (plain and first-frame), server overrides and size. The
 * cache keys and the local cover path are filled on the client after deserialization.
 */
package com.kuaishou.android.model.mix;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.feed.cover.CoverUrls;
import com.vimeo.stag.UseStag;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.io.Serializable;

import org.parceler.Parcel;

@UseStag
@Parcel
public class CoverMeta implements Serializable {
  private static final long serialVersionUID = 2463715946021376395L;

  @SerializedName("coverUrl")
  public String mCoverThumbnailUrl;

  @SerializedName("coverUrls")
  public CDNUrl[] mCoverThumbnailUrls;

  @SerializedName("ffCoverUrl")
  public String mFFCoverThumbnailUrl;

  @SerializedName("ffCoverUrls")
  public CDNUrl[] mFFCoverThumbnailUrls;

  @SerializedName("overrideCoverUrls")
  public CDNUrl[] mOverrideCoverThumbnailUrls;

  @SerializedName("width")
  public int mWidth;

  @SerializedName("height")
  public int mHeight;

  public String mPhotoLiveId;
  public String mCacheKey;
  public String mAnchorPath;

  /**
   * Fills the single thumbnail urls from the url lists when the server sent none. The given local
   * cover path ("#" followed by a file path) stands in for the thumbnail when there is no remote
   * url at all but the file exists.
   */
  public void updateProperties(String localCoverPath) {
    if (TextUtils.isEmpty(mCoverThumbnailUrl)) {
      mCoverThumbnailUrl = CoverUrls.getFirstValidUrl(mCoverThumbnailUrls);
    }
    if (TextUtils.isEmpty(mFFCoverThumbnailUrl)) {
      mFFCoverThumbnailUrl = CoverUrls.getFirstValidUrl(mFFCoverThumbnailUrls);
    }
    if (TextUtils.isEmpty(mCoverThumbnailUrl) && !TextUtils.isEmpty(localCoverPath)) {
      String path = localCoverPath.startsWith("#") ? localCoverPath.substring(1) : localCoverPath;
      if (new File(path).exists()) {
        mCoverThumbnailUrl = "file://" + path;
      }
    }
  }
}
