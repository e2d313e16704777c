/*
 * Parceler wrapper for UnknownFeed whose parcel form is an identity int followed, on first
 * occurrence, by the CommonMeta alone. Later occurrences in the same IdentityCollection write only
 * the int, and reading such an int returns the earlier instance.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.CommonMeta$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UnknownFeed$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<UnknownFeed> {
  private UnknownFeed unknownFeed;

  public UnknownFeed$$Parcelable(UnknownFeed feed) {
    unknownFeed = feed;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(unknownFeed, parcel, flags, new IdentityCollection());
  }

  public static void write(UnknownFeed feed, android.os.Parcel parcel, int i, IdentityCollection identityMap) {
    int key = identityMap.getKey(feed);
    // This feed was seen before in this parcel, so only the identity is written.
    if(key != -1) {
      parcel.writeInt(key);
    }
    else {
      parcel.writeInt(identityMap.put(feed));
      // Only mCommonMeta is written, so read must consume exactly this one field after the
      // identity.
      CommonMeta$$Parcelable.write(feed.mCommonMeta, parcel, i, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UnknownFeed getParcel() {
    return unknownFeed;
  }

  public static final Creator<UnknownFeed$$Parcelable> CREATOR = new Creator<UnknownFeed$$Parcelable>() {
    @Override
    public UnknownFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new UnknownFeed$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public UnknownFeed$$Parcelable[] newArray(int size) {
      return new UnknownFeed$$Parcelable[size];
    }
  };

  public static UnknownFeed read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if(identityMap.containsKey(identity)) {
      // Reserved means the object is still under construction, so reaching it again signals a
      // reference cycle.
      if(identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UnknownFeed) identityMap.get(identity);
    }
    UnknownFeed feed;
    // The new feed is stored in a reserved slot before its CommonMeta is read.
    int id = identityMap.reserve();
    feed = new UnknownFeed();
    identityMap.put(id, feed);
    feed.mCommonMeta = CommonMeta$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, feed);
    return feed;
  }
}
