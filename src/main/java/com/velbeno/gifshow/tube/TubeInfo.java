/*
 * A tube (a series of short videos) as the server sends it, plus a few client-side values that
 * lists set while showing it: the list position, whether its show was logged and the search
 * highlights. Those are transient, so they are neither sent nor parceled.
 */
package com.velbeno.gifshow.tube;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Playscript;
import com.kuaishou.android.model.user.User;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TubeInfo implements Serializable {
  private static final long serialVersionUID = -3126648523197531386L;

  @SerializedName("tubeId")
  public String mTubeId;

  @SerializedName("name")
  public String mName;

  @SerializedName("description")
  public String mDescription;

  @SerializedName("user")
  public User mUser;

  @SerializedName("channels")
  public List<Playscript.Channel> mChannels;

  @SerializedName("viewCount")
  public long mViewCount;

  @SerializedName("totalEpisodeCount")
  public long mTotalEpisodeCount;

  @SerializedName("lastEpisodeName")
  public String mLastEpisodeName;

  @SerializedName("isFinished")
  public boolean isFinished;

  @SerializedName("isLandscape")
  public boolean isLandscape;

  @SerializedName("recommendReason")
  public String recommendReason;

  @SerializedName("firstEpisode")
  public TubeEpisodeInfo mFirstEpisode;

  @SerializedName("lastEpisode")
  public TubeEpisodeInfo mLastEpisode;

  /**
   * The episode the current user watched last; null when not signed in or not watched.
   */
  @SerializedName("lastSeenEpisode")
  public TubeEpisodeInfo mLastSeenEpisode;

  @SerializedName("recoEpisode")
  public TubeEpisodeInfo mRecoEpisode;

  /** When the tube last got a new episode, in milliseconds; null when the server sends none. */
  @SerializedName("updateTime")
  public Long mUpdataTime;

  /**
   * The request id of the list page this tube came with, for logging; set by the page lists.
   */
  public transient String llsid;
  public transient int mPosition;
  public transient boolean mShowed;
  public transient int logPosOffset;
  public transient CharSequence tubeNameSpannable;
  public transient CharSequence tubeAuthorSpannable;

  /**
   * The first channel the tube belongs to, or null when it has none.
   */
  @Nullable
  public Playscript.Channel getFirstChannel() {
    return mChannels == null || mChannels.isEmpty() ? null : mChannels.get(0);
  }

  @Nullable
  public Playscript.Channel getChannel() {
    return getFirstChannel();
  }

  @Nullable
  public Playscript.Channel tubeChannel() {
    return getFirstChannel();
  }

  public boolean isFollowed() {
    return mUser != null && mUser.mUserRelation != null && mUser.mUserRelation.isFollow;
  }
}
