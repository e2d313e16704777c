/*
 * Picture feed model holding the author and its metadata parts. Its id comes from mPhotoMeta, so
 * that field must be set before getId, equals or hashCode run. Gson fills mUser from the author
 * key.
 */
package com.kuaishou.android.model.feed;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.PictureMeta;
import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.model.user.User;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.parceler.Parcel;

@Keep
@Parcel
public class PictureFeed extends BaseFeed {

  @SerializedName(value = "author", alternate = "")
  public User mUser;
  public PhotoMeta mPhotoMeta;
  public CommonMeta commonMeta;
  public TubeMeta mTubeModel;
  public PictureMeta mPictureMeta;
  public CoverMeta mCoverMeta;

  @NonNull
  @Override
  public String getId() {
    return mPhotoMeta.mPhotoId;
  }

  @Nullable
  @Override
  public String getCoverCacheKey() {
    // This result always contains an underscore, so it is not empty text and afterDeserialize
    // takes it instead of the thumbnail path.
    return getId() + "_" + null;
  }

  private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
    input.defaultReadObject();
    setupAccessors();
  }
}
