/*
 * Flattens a CoverMeta into a Parcel and back. It writes an identity number, then the plain
 * thumbnail url and its CDN list, the first-frame url and its list, the override list, width,
 * height and three more strings. Each CDNUrl goes through its own serializer with the same
 * IdentityCollection. read must mirror write field for field, since the parcel carries no names.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcelable;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CoverMeta$$Parcelable implements Parcelable, ParcelWrapper<CoverMeta> {
  private final CoverMeta coverMeta;

  public CoverMeta$$Parcelable(CoverMeta value) {
    coverMeta = value;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(coverMeta, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read exactly. A value already written, or null, is written as its
   * identity key only.
   */
  public static void write(CoverMeta value, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int key = identityMap.getKey(value);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(value));
    parcel.writeString(value.mCoverThumbnailUrl);
    // A null list is written as length -1, which read turns back into null. An empty list writes 0
    // and comes back as an empty array, so the two cases stay apart.
    if (value.mCoverThumbnailUrls == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.mCoverThumbnailUrls.length);
      // Elements follow their count directly; for example, two urls give 2 and then two url
      // records.
      for (CDNUrl url : value.mCoverThumbnailUrls) {
        CDNUrl$$Parcelable.write(url, parcel, flags, identityMap);
      }
    }
    parcel.writeString(value.mFFCoverThumbnailUrl);
    if (value.mFFCoverThumbnailUrls == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.mFFCoverThumbnailUrls.length);
      for (CDNUrl url : value.mFFCoverThumbnailUrls) {
        CDNUrl$$Parcelable.write(url, parcel, flags, identityMap);
      }
    }
    // Unlike the two lists above, this one has no single-url string before it, and read expects
    // none.
    if (value.mOverrideCoverThumbnailUrls == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.mOverrideCoverThumbnailUrls.length);
      for (CDNUrl url : value.mOverrideCoverThumbnailUrls) {
        CDNUrl$$Parcelable.write(url, parcel, flags, identityMap);
      }
    }
    parcel.writeInt(value.mWidth);
    parcel.writeInt(value.mHeight);
    parcel.writeString(value.mPhotoLiveId);
    parcel.writeString(value.mCacheKey);
    parcel.writeString(value.mAnchorPath);
  }

  public static CoverMeta read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // This meta was seen before in this map, so the earlier instance is returned without reading
      // more.
      return identityMap.get(identity);
    }
    int reserved = identityMap.reserve();
    CoverMeta value = new CoverMeta();
    // Registered before any field is read, as in the feed and meta serializers.
    identityMap.put(reserved, value);
    value.mCoverThumbnailUrl = parcel.readString();
    int mCoverThumbnailUrlsLength = parcel.readInt();
    // Only a count of 0 or more allocates an array; for -1 the field keeps the null of a new
    // CoverMeta.
    if (mCoverThumbnailUrlsLength >= 0) {
      value.mCoverThumbnailUrls = new CDNUrl[mCoverThumbnailUrlsLength];
      for (int i = 0; i < mCoverThumbnailUrlsLength; i++) {
        value.mCoverThumbnailUrls[i] = CDNUrl$$Parcelable.read(parcel, identityMap);
      }
    }
    value.mFFCoverThumbnailUrl = parcel.readString();
    int mFFCoverThumbnailUrlsLength = parcel.readInt();
    if (mFFCoverThumbnailUrlsLength >= 0) {
      value.mFFCoverThumbnailUrls = new CDNUrl[mFFCoverThumbnailUrlsLength];
      for (int i = 0; i < mFFCoverThumbnailUrlsLength; i++) {
        value.mFFCoverThumbnailUrls[i] = CDNUrl$$Parcelable.read(parcel, identityMap);
      }
    }
    // Read straight after the first-frame list, with no string between, matching write.
    int mOverrideCoverThumbnailUrlsLength = parcel.readInt();
    if (mOverrideCoverThumbnailUrlsLength >= 0) {
      value.mOverrideCoverThumbnailUrls = new CDNUrl[mOverrideCoverThumbnailUrlsLength];
      for (int i = 0; i < mOverrideCoverThumbnailUrlsLength; i++) {
        value.mOverrideCoverThumbnailUrls[i] = CDNUrl$$Parcelable.read(parcel, identityMap);
      }
    }
    value.mWidth = parcel.readInt();
    value.mHeight = parcel.readInt();
    value.mPhotoLiveId = parcel.readString();
    value.mCacheKey = parcel.readString();
    value.mAnchorPath = parcel.readString();
    // Also stored under the number from the parcel, so later references return this object.
    identityMap.put(identity, value);
    return value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CoverMeta getParcel() {
    return coverMeta;
  }

  public static final Creator<CoverMeta$$Parcelable> CREATOR =
      new Creator<CoverMeta$$Parcelable>() {
        @Override
        public CoverMeta$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // Top-level reads start with an empty identity map, as writeToParcel does.
          return new CoverMeta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CoverMeta$$Parcelable[] newArray(int size) {
          return new CoverMeta$$Parcelable[size];
        }
      };
}
