package com.kuaishou.android.model.feed;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kuaishou.android.model.user.User;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.parceler.Parcel;

/**
 * A video episode: the same metas as PictureFeed, with a VideoMeta in place of the pictures.
 */
@Keep
@Parcel
public class VideoFeed extends BaseFeed {

  private static final long serialVersionUID = 3542268716417183513L;

  @SerializedName("author")
  public User mUser;
  public PhotoMeta mPhotoMeta;
  public CommonMeta mCommonMeta;
  public TubeMeta mTubeModel;
  public VideoMeta mVideoModel;
  public CoverMeta mCoverMeta;

  @NonNull
  @Override
  public String getId() {
    return mPhotoMeta.mPhotoId;
  }

  @Nullable
  @Override
  public String getCoverCacheKey() {
    return getId() + "_" + null;
  }

  /**
   * The name of this episode, or "" when the feed is not part of a tube.
   */
  @NonNull
  public String getEpisodeName() {
    if (mTubeModel == null || mTubeModel.mTubeEpisodeInfo == null
        || mTubeModel.mTubeEpisodeInfo.mEpisodeName == null) {
      return "";
    }
    return mTubeModel.mTubeEpisodeInfo.mEpisodeName;
  }

  /**
   * Java deserialization runs no constructors, so accessors are set up again after the fields are
   * read.
   */
  private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
    input.defaultReadObject();
    setupAccessors();
  }
}
