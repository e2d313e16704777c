/*
 * Writes a VideoMeta's duration and CDN url array into an Android Parcel and rebuilds them on read
 * in the same order. Each url goes through CDNUrl's own Parcelable writer with the shared
 * IdentityCollection, so a url object that appears twice in the array is written once and read
 * back as one shared instance.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcelable;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoMeta$$Parcelable implements Parcelable, ParcelWrapper<VideoMeta> {
  private final VideoMeta videoMeta;

  public VideoMeta$$Parcelable(VideoMeta value) {
    videoMeta = value;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(videoMeta, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read exactly. A value already written, or null, is written as its
   * identity key only.
   */
  public static void write(VideoMeta value, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int key = identityMap.getKey(value);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(value));
    // Duration comes first, then the array length, then each url, and read depends on this order.
    parcel.writeLong(value.mDuration);
    if (value.mVideoUrls == null) {
      // -1 marks a null array, while an empty array writes 0 and reads back as a zero-length
      // array, so null and empty stay distinct.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.mVideoUrls.length);
      for (CDNUrl url : value.mVideoUrls) {
        CDNUrl$$Parcelable.write(url, parcel, flags, identityMap);
      }
    }
  }

  public static VideoMeta read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // The object is put in the map before its urls are read, so a nested reference back to it
    // resolves to this instance.
    int reserved = identityMap.reserve();
    VideoMeta value = new VideoMeta();
    identityMap.put(reserved, value);
    value.mDuration = parcel.readLong();
    int mVideoUrlsLength = parcel.readInt();
    if (mVideoUrlsLength >= 0) {
      // The array is sized from the length written before it, so a length of 3 gives three slots
      // filled in order.
      value.mVideoUrls = new CDNUrl[mVideoUrlsLength];
      for (int i = 0; i < mVideoUrlsLength; i++) {
        value.mVideoUrls[i] = CDNUrl$$Parcelable.read(parcel, identityMap);
      }
    }
    identityMap.put(identity, value);
    return value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public VideoMeta getParcel() {
    return videoMeta;
  }

  public static final Creator<VideoMeta$$Parcelable> CREATOR =
      new Creator<VideoMeta$$Parcelable>() {
        @Override
        public VideoMeta$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // Each top-level read starts from an empty collection, matching writeToParcel, so keys
          // never carry over between parcels.
          return new VideoMeta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VideoMeta$$Parcelable[] newArray(int size) {
          return new VideoMeta$$Parcelable[size];
        }
      };
}
