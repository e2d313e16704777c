/*
 * Writes a VideoFeed into a Parcel and rebuilds it. An identity number comes first, then the
 * author and the five metas, each through its own serializer that is passed the same
 * IdentityCollection. A feed met again within one map is written as its number only and read back
 * as the earlier instance.
 */
package com.kuaishou.android.model.feed;

import android.os.Parcelable;
import com.kuaishou.android.feed.parcel.UserParcelSerializer;
import com.kuaishou.android.model.mix.CommonMeta$$Parcelable;
import com.kuaishou.android.model.mix.CoverMeta$$Parcelable;
import com.kuaishou.android.model.mix.PhotoMeta$$Parcelable;
import com.kuaishou.android.model.mix.TubeMeta$$Parcelable;
import com.kuaishou.android.model.mix.VideoMeta$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoFeed$$Parcelable implements Parcelable, ParcelWrapper<VideoFeed> {
  private final VideoFeed videoFeed;

  public VideoFeed$$Parcelable(VideoFeed value) {
    videoFeed = value;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write starts a new identity map, matching the new map createFromParcel reads
    // with.
    write(videoFeed, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read exactly. A value already written, or null, is written as its
   * identity key only.
   */
  public static void write(VideoFeed value, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int key = identityMap.getKey(value);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(value));
    UserParcelSerializer.writeUser(value.mUser, parcel);
    PhotoMeta$$Parcelable.write(value.mPhotoMeta, parcel, flags, identityMap);
    CommonMeta$$Parcelable.write(value.mCommonMeta, parcel, flags, identityMap);
    TubeMeta$$Parcelable.write(value.mTubeModel, parcel, flags, identityMap);
    VideoMeta$$Parcelable.write(value.mVideoModel, parcel, flags, identityMap);
    CoverMeta$$Parcelable.write(value.mCoverMeta, parcel, flags, identityMap);
  }

  public static VideoFeed read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // This identity was seen before, so the instance already built is handed back instead of
      // reading fields again.
      return identityMap.get(identity);
    }
    int reserved = identityMap.reserve();
    VideoFeed value = new VideoFeed();
    // Registering the empty feed before its fields are read lets a nested reference back to it
    // resolve to this instance.
    identityMap.put(reserved, value);
    // Fields are read in the exact order write wrote them; a mismatch would shift every later
    // value.
    value.mUser = UserParcelSerializer.readUser(parcel);
    value.mPhotoMeta = PhotoMeta$$Parcelable.read(parcel, identityMap);
    value.mCommonMeta = CommonMeta$$Parcelable.read(parcel, identityMap);
    value.mTubeModel = TubeMeta$$Parcelable.read(parcel, identityMap);
    value.mVideoModel = VideoMeta$$Parcelable.read(parcel, identityMap);
    value.mCoverMeta = CoverMeta$$Parcelable.read(parcel, identityMap);
    // Also stores the feed under the number read from the parcel, so later references carrying
    // that number return it.
    identityMap.put(identity, value);
    return value;
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so there are no flags.
    return 0;
  }

  @Override
  public VideoFeed getParcel() {
    return videoFeed;
  }

  public static final Creator<VideoFeed$$Parcelable> CREATOR =
      new Creator<VideoFeed$$Parcelable>() {
        @Override
        public VideoFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
          return new VideoFeed$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VideoFeed$$Parcelable[] newArray(int size) {
          return new VideoFeed$$Parcelable[size];
        }
      };
}
