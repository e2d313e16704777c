/*
 * Writes a TubeEpisodeInfo into an Android Parcel and rebuilds it, as a Parceler ParcelWrapper.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, while the static write and read
 * take one passed in, so TubeInfo$$Parcelable can share its map. The map lets an episode reached
 * twice in one parcel be written once and read back as one instance. Cover urls go through
 * writeUrls and readUrls, which hand each url to CDNUrl$$Parcelable with the same map.
 */
package com.velbeno.gifshow.tube;

import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TubeEpisodeInfo$$Parcelable implements Parcelable, ParcelWrapper<TubeEpisodeInfo> {
  private final TubeEpisodeInfo tubeEpisodeInfo;

  public TubeEpisodeInfo$$Parcelable(TubeEpisodeInfo info) {
    tubeEpisodeInfo = info;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(tubeEpisodeInfo, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read: photo id, name, number, covers, photo type, offline flag.
   */
  public static void write(TubeEpisodeInfo info, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    // A key other than -1 means this object was already written with this map, so only its key
    // goes out and the fields are not repeated.
    int key = identityMap.getKey(info);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(info));
    parcel.writeString(info.mPhotoId);
    parcel.writeString(info.mEpisodeName);
    parcel.writeLong(info.mEpisodeNumber);
    writeUrls(info.mCoverUrls, parcel, flags, identityMap);
    parcel.writeInt(info.mPhotoType);
    parcel.writeInt(info.mOffline ? 1 : 0);
  }

  public static TubeEpisodeInfo read(android.os.Parcel parcel, IdentityCollection identityMap) {
    // Reads the key that write put first. A known key returns the instance built earlier; a key
    // still reserved means that instance is unfinished, and reading stops with the exception.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // The new instance sits under a reserved key while its fields are read, and is stored under
    // its written key only at the end.
    int reserved = identityMap.reserve();
    TubeEpisodeInfo info = new TubeEpisodeInfo();
    identityMap.put(reserved, info);
    info.mPhotoId = parcel.readString();
    info.mEpisodeName = parcel.readString();
    info.mEpisodeNumber = parcel.readLong();
    info.mCoverUrls = readUrls(parcel, identityMap);
    info.mPhotoType = parcel.readInt();
    // Any stored value other than 1 reads as false.
    info.mOffline = parcel.readInt() == 1;
    identityMap.put(identity, info);
    return info;
  }

  /**
   * A null array writes -1, otherwise its length and then each url.
   */
  static void writeUrls(CDNUrl[] urls, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    if (urls == null) {
      parcel.writeInt(-1);
      return;
    }
    parcel.writeInt(urls.length);
    for (CDNUrl url : urls) {
      CDNUrl$$Parcelable.write(url, parcel, flags, identityMap);
    }
  }

  static CDNUrl[] readUrls(android.os.Parcel parcel, IdentityCollection identityMap) {
    int length = parcel.readInt();
    // Only the -1 written for a null array is negative; a length of 0 gives an empty array, not
    // null.
    if (length < 0) {
      return null;
    }
    CDNUrl[] urls = new CDNUrl[length];
    for (int i = 0; i < length; i++) {
      urls[i] = CDNUrl$$Parcelable.read(parcel, identityMap);
    }
    return urls;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TubeEpisodeInfo getParcel() {
    return tubeEpisodeInfo;
  }

  public static final Creator<TubeEpisodeInfo$$Parcelable> CREATOR =
      new Creator<TubeEpisodeInfo$$Parcelable>() {
        @Override
        public TubeEpisodeInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // A new map per parcel, so identities never reach across separate parcels.
          return new TubeEpisodeInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TubeEpisodeInfo$$Parcelable[] newArray(int size) {
          return new TubeEpisodeInfo$$Parcelable[size];
        }
      };
}
