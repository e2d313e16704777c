/*
 * Parceler wrapper that writes a PictureFeed as an identity int followed by its author and its
 * photo, common, tube, picture and cover metadata, and reads them back in the same order. A feed
 * already written to the same IdentityCollection is written as its int alone, and reading that int
 * returns the instance built earlier.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.feed.parcel.UserParcelSerializer;
import com.kuaishou.android.model.mix.CommonMeta$$Parcelable;
import com.kuaishou.android.model.mix.CoverMeta$$Parcelable;
import com.kuaishou.android.model.mix.PhotoMeta$$Parcelable;
import com.kuaishou.android.model.mix.PictureMeta$$Parcelable;
import com.kuaishou.android.model.mix.TubeMeta$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PictureFeed$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<PictureFeed> {
  private PictureFeed pictureFeed;

  public PictureFeed$$Parcelable(PictureFeed feed) {
    pictureFeed = feed;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(pictureFeed, parcel, flags, new IdentityCollection());
  }

  public static void write(PictureFeed feed, android.os.Parcel parcel, int i, IdentityCollection identityMap) {
    int key = identityMap.getKey(feed);
    // getKey gives -1 when this feed has not been written yet.
    if(key != -1) {
      parcel.writeInt(key);
    }
    else {
      parcel.writeInt(identityMap.put(feed));
      new UserParcelSerializer();
      // The author goes through UserParcelSerializer as a nested Parcelable and does not use the
      // shared identity map. The field order from here on must match the order in read.
      UserParcelSerializer.writeUser(feed.mUser, parcel);
      PhotoMeta$$Parcelable.write(feed.mPhotoMeta, parcel, i, identityMap);
      CommonMeta$$Parcelable.write(feed.commonMeta, parcel, i, identityMap);
      TubeMeta$$Parcelable.write(feed.mTubeModel, parcel, i, identityMap);
      PictureMeta$$Parcelable.write(feed.mPictureMeta, parcel, i, identityMap);
      CoverMeta$$Parcelable.write(feed.mCoverMeta, parcel, i, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PictureFeed getParcel() {
    return pictureFeed;
  }

  public static final Creator<PictureFeed$$Parcelable> CREATOR = new Creator<PictureFeed$$Parcelable>() {
    @Override
    public PictureFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PictureFeed$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PictureFeed$$Parcelable[] newArray(int size) {
      return new PictureFeed$$Parcelable[size];
    }
  };

  public static PictureFeed read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if(identityMap.containsKey(identity)) {
      // A reserved identity marks an object that is still being rebuilt, so meeting it again means
      // a reference cycle.
      if(identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PictureFeed) identityMap.get(identity);
    }
    PictureFeed feed;
    // A fresh slot is reserved and the empty feed is stored in it before any field is read.
    int id = identityMap.reserve();
    feed = new PictureFeed();
    identityMap.put(id, feed);
    new UserParcelSerializer();
    feed.mUser = UserParcelSerializer.readUser(parcel);
    feed.mPhotoMeta = PhotoMeta$$Parcelable.read(parcel, identityMap);
    feed.commonMeta = CommonMeta$$Parcelable.read(parcel, identityMap);
    feed.mTubeModel = TubeMeta$$Parcelable.read(parcel, identityMap);
    feed.mPictureMeta = PictureMeta$$Parcelable.read(parcel, identityMap);
    feed.mCoverMeta = CoverMeta$$Parcelable.read(parcel, identityMap);
    // Stored under the identity from the parcel so that later references to it return this feed.
    identityMap.put(identity, feed);
    return feed;
  }
}
