/*
 * One episode of a tube as the server sends it: the photo that plays it, its name and number, its
 * covers, whether it was taken offline and whether the cover gets the picture label.
 */
package com.velbeno.gifshow.tube;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.feed.PhotoType;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class TubeEpisodeInfo implements Serializable {
  private static final long serialVersionUID = 4204916378236551172L;

  @SerializedName("photoId")
  public String mPhotoId;

  @SerializedName("episodeName")
  public String mEpisodeName;

  @SerializedName("episodeNumber")
  public long mEpisodeNumber;

  @SerializedName("coverUrls")
  public CDNUrl[] mCoverUrls;

  /**
   * The feed type of the episode (see PhotoType); picture episodes carry the picture label.
   */
  @SerializedName("photoType")
  public int mPhotoType;

  @SerializedName("offline")
  public boolean mOffline;

  public boolean isOffline() {
    return mOffline;
  }

  public boolean shouldShowPicLabel() {
    return PhotoType.PICTURE.equals(mPhotoType);
  }
}
