/*
 * Flattens a CommonMeta into a Parcel as an identity number followed by its thirteen fields, and
 * reads them back in the same order. It uses whatever IdentityCollection the caller passes, such
 * as the enclosing feed serializer's, so a meta already written in that map goes out as its number
 * only.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommonMeta$$Parcelable implements Parcelable, ParcelWrapper<CommonMeta> {
  private final CommonMeta commonMeta;

  public CommonMeta$$Parcelable(CommonMeta meta) {
    commonMeta = meta;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(commonMeta, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read exactly.
   */
  public static void write(CommonMeta meta, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int key = identityMap.getKey(meta);
    // The meta is already in this map, so only its number is written, and read returns the earlier
    // instance.
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(meta));
    // Strings go through writeString, which also carries null, so an absent caption or tag comes
    // back as null.
    parcel.writeString(meta.mId);
    parcel.writeString(meta.mCaption);
    parcel.writeLong(meta.mCreated);
    parcel.writeInt(meta.mWidth);
    parcel.writeInt(meta.mHeight);
    parcel.writeInt(meta.mColor);
    parcel.writeString(meta.mExpTag);
    parcel.writeInt(meta.type);
    parcel.writeInt(meta.atlasType);
    parcel.writeString(meta.mListLoadSequenceID);
    // The flag travels as an int, 1 for true and 0 for false.
    parcel.writeInt(meta.mShowed ? 1 : 0);
    parcel.writeString(meta.sessionId);
    parcel.writeInt(meta.mPosition);
  }

  public static CommonMeta read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    int reserved = identityMap.reserve();
    // The meta is created and registered before its fields are read, the same order the feed
    // serializer uses.
    CommonMeta meta = new CommonMeta();
    identityMap.put(reserved, meta);
    meta.mId = parcel.readString();
    meta.mCaption = parcel.readString();
    meta.mCreated = parcel.readLong();
    meta.mWidth = parcel.readInt();
    meta.mHeight = parcel.readInt();
    meta.mColor = parcel.readInt();
    meta.mExpTag = parcel.readString();
    meta.type = parcel.readInt();
    meta.atlasType = parcel.readInt();
    meta.mListLoadSequenceID = parcel.readString();
    // Only 1 reads as true: a written true gives 1 and comes back true, and false gives 0.
    meta.mShowed = parcel.readInt() == 1;
    meta.sessionId = parcel.readString();
    meta.mPosition = parcel.readInt();
    // Also kept under the number from the parcel, so a later reference with that number returns
    // this object.
    identityMap.put(identity, meta);
    return meta;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CommonMeta getParcel() {
    return commonMeta;
  }

  public static final Creator<CommonMeta$$Parcelable> CREATOR =
      new Creator<CommonMeta$$Parcelable>() {
        @Override
        public CommonMeta$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // A parcel read on its own starts with an empty identity map, just as writeToParcel
          // started with one.
          return new CommonMeta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CommonMeta$$Parcelable[] newArray(int size) {
          return new CommonMeta$$Parcelable[size];
        }
      };
}
