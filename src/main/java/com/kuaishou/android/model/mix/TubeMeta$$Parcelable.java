/*
 * Flattens a TubeMeta into an Android Parcel and back by handing its tube info and episode info,
 * in that order, to their own Parcelable writers and readers. The same IdentityCollection is
 * passed down, so an object already seen in this parcel is written as a key and read back as the
 * same instance.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcelable;
import com.velbeno.gifshow.tube.TubeEpisodeInfo$$Parcelable;
import com.velbeno.gifshow.tube.TubeInfo$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TubeMeta$$Parcelable implements Parcelable, ParcelWrapper<TubeMeta> {
  private final TubeMeta tubeMeta;

  public TubeMeta$$Parcelable(TubeMeta value) {
    tubeMeta = value;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(tubeMeta, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read exactly. A value already written, or null, is written as its
   * identity key only.
   */
  public static void write(TubeMeta value, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int key = identityMap.getKey(value);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // The key comes before the fields so read can check for a back reference first.
    parcel.writeInt(identityMap.put(value));
    // Tube info must come before episode info, because read takes them in this same order.
    TubeInfo$$Parcelable.write(value.mTubeInfo, parcel, flags, identityMap);
    TubeEpisodeInfo$$Parcelable.write(value.mTubeEpisodeInfo, parcel, flags, identityMap);
  }

  public static TubeMeta read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    int reserved = identityMap.reserve();
    TubeMeta value = new TubeMeta();
    // The object is registered before its parts are read, so any nested reference back to this
    // TubeMeta gets this same object.
    identityMap.put(reserved, value);
    value.mTubeInfo = TubeInfo$$Parcelable.read(parcel, identityMap);
    value.mTubeEpisodeInfo = TubeEpisodeInfo$$Parcelable.read(parcel, identityMap);
    // Files the finished object under the key taken from the parcel.
    identityMap.put(identity, value);
    return value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TubeMeta getParcel() {
    return tubeMeta;
  }

  public static final Creator<TubeMeta$$Parcelable> CREATOR =
      new Creator<TubeMeta$$Parcelable>() {
        @Override
        public TubeMeta$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // A fresh collection per parcel, as in writeToParcel, keeps the keys of different
          // parcels apart.
          return new TubeMeta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TubeMeta$$Parcelable[] newArray(int size) {
          return new TubeMeta$$Parcelable[size];
        }
      };
}
