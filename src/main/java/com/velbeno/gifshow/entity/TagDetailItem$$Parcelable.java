/*
 * Lets a TagDetailItem cross an Android Parcel through the Parceler library. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. Because
 * TagDetailItem declares no fields, each instance is stored as a single int identity key. read
 * rebuilds a new empty TagDetailItem from that key, or returns the instance already built for it.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TagDetailItem$$Parcelable implements Parcelable, ParcelWrapper<TagDetailItem> {
  private final TagDetailItem tagDetailItem;

  public TagDetailItem$$Parcelable(TagDetailItem value) {
    tagDetailItem = value;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(tagDetailItem, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read exactly. A value already written, or null, is written as its
   * identity key only.
   */
  public static void write(TagDetailItem value, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    // A key of -1 means this value has not been written through this IdentityCollection yet. Any
    // other key is written alone, so that read can return the same instance again.
    int key = identityMap.getKey(value);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // On first sight, put records the value and the key it returns is written. No field data
    // follows, because TagDetailItem has no fields.
    parcel.writeInt(identityMap.put(value));
  }

  public static TagDetailItem read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // For example, one instance written twice through a shared IdentityCollection produces the
    // same key twice, and the second read returns the object built by the first.
    if (identityMap.containsKey(identity)) {
      // A key that is still reserved belongs to an instance whose construction has not finished,
      // so meeting it again means a reference loop.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // The reserved slot and the identity just read both map to the new instance, so any later
    // reference to that identity resolves to this object.
    int reserved = identityMap.reserve();
    TagDetailItem value = new TagDetailItem();
    identityMap.put(reserved, value);
    identityMap.put(identity, value);
    return value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TagDetailItem getParcel() {
    return tagDetailItem;
  }

  public static final Creator<TagDetailItem$$Parcelable> CREATOR =
      new Creator<TagDetailItem$$Parcelable>() {
        @Override
        public TagDetailItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // Each createFromParcel starts a new IdentityCollection, so identities are shared only
          // within one parcelled value, not across separate reads.
          return new TagDetailItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TagDetailItem$$Parcelable[] newArray(int size) {
          return new TagDetailItem$$Parcelable[size];
        }
      };
}
