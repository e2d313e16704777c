/*
 * Parcels a User.FollowStatus constant by its name, with an identity key in front as the other
 * wrappers do. A constant that repeats within the same IdentityCollection is written as its key
 * only. An enum has no fields to recurse into, so read needs no reserved slot and binds the key
 * directly to the constant it looks up.
 */
package com.kuaishou.android.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$FollowStatus$$Parcelable implements Parcelable, ParcelWrapper<User.FollowStatus>
{

  public static final Parcelable.Creator<User$FollowStatus$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    @Override
    public User$FollowStatus$$Parcelable createFromParcel(Parcel parcel)
    {
      return new User$FollowStatus$$Parcelable(User$FollowStatus$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public User$FollowStatus$$Parcelable[] newArray(int size)
    {
      return new User$FollowStatus$$Parcelable[size];
    }
  };
  private User.FollowStatus followStatus;

  public User$FollowStatus$$Parcelable(User.FollowStatus followStatus)
  {
    this.followStatus = followStatus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(followStatus, parcel, flags, new IdentityCollection());
  }

  public static void write(User.FollowStatus followStatus, Parcel parcel, int flags, IdentityCollection identity)
  {
    int identityKey = identity.getKey(followStatus);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(followStatus));
    // Null is written as a null string; otherwise the constant's name, such as FOLLOWING, is
    // written.
    parcel.writeString(followStatus == null ? null : followStatus.name());
    }
  }

  @Override
  public User.FollowStatus getParcel() {
    return followStatus;
  }

  public static User.FollowStatus read(Parcel parcel, IdentityCollection identity) {
    User.FollowStatus followStatus;
    int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      // A key that is still only reserved has no instance yet, so reading stops with an exception.
      if (identity.isReserved(identityKey)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      followStatus = (User.FollowStatus)identity.get(identityKey);
    } else {
      String string = parcel.readString();
      // The name is resolved with Enum.valueOf, which throws IllegalArgumentException for a name
      // FollowStatus does not declare; a null string restores null.
      followStatus = string == null ? null : Enum.valueOf( User.FollowStatus.class, string);
      // Binding the key lets later occurrences of the same constant resolve through the first
      // branch.
      identity.put(identityKey, followStatus);
    }
    return followStatus;
  }
}
