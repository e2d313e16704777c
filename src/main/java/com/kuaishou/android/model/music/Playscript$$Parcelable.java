/*
 * Wraps a Playscript so it can pass through an Android Parcel. write and read must handle fields
 * in exactly the same order, because a Parcel holds values by position with no field names. Each
 * object is written first as an identity key. An object already seen in the same
 * IdentityCollection is written as that key alone, so shared references are written once and come
 * back as one instance.
 */
package com.kuaishou.android.model.music;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.BaseFeed$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Playscript$$Parcelable implements Parcelable, ParcelWrapper<Playscript>
{

  public static final Parcelable.Creator<Playscript$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Playscript$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh IdentityCollection per top-level read matches the fresh one used in writeToParcel,
      // so keys on both sides line up.
      return new Playscript$$Parcelable(Playscript$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Playscript$$Parcelable[] newArray(int size)
    {
      return new Playscript$$Parcelable[size];
    }
  };
  private Playscript playscript;

  public Playscript$$Parcelable(Playscript playscript)
  {
    this.playscript = playscript;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(playscript, parcel, flags, new IdentityCollection());
  }

  public static void write(Playscript playscript, Parcel parcel, int flags, IdentityCollection identity)
  {
    int identityKey = identity.getKey(playscript);
    // For a repeated reference only the key is written, and read resolves it to the instance it
    // built earlier.
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(playscript));
      // The demo feed uses the same identity collection, so a feed reached from several places is
      // written once.
      BaseFeed$$Parcelable.write(playscript.mDemoPhoto, parcel, flags, identity);
      parcel.writeSerializable(playscript.mChannel);
      // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel.writeInt(playscript.mIsNew ? 1 : 0);
      parcel.writeLong(playscript.mViewCount);
      parcel.writeString(playscript.mName);
      parcel.writeString(playscript.mDescription);
      parcel.writeLong(playscript.mTagPhotoCount);
    }
  }

  @Override
  public Playscript getParcel() {
    return playscript;
  }

  public static Playscript read(Parcel parcel, IdentityCollection identity) {
    Playscript playscript;
    int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      // A key that is still only reserved has no finished instance to return, so reading stops
      // with an exception.
      if (identity.isReserved(identityKey)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      playscript = (Playscript)identity.get(identityKey);
    } else {
      // The instance is registered under a reserved key before its fields are read, so a nested
      // reference back to it can resolve.
      int key = identity.reserve();

      playscript = new Playscript();
      identity.put(key, playscript);
      playscript.mDemoPhoto = BaseFeed$$Parcelable.read(parcel, identity);
      playscript.mChannel = ((Playscript.Channel)parcel.readSerializable());
      playscript.mIsNew = (parcel.readInt() == 1);
      playscript.mViewCount = parcel.readLong();
      playscript.mName = parcel.readString();
      playscript.mDescription = parcel.readString();
      playscript.mTagPhotoCount = parcel.readLong();
      // Binds the key taken from the parcel to the finished instance so later references with that
      // key return it.
      identity.put(identityKey, playscript);
    }
    return playscript;
  }
}
