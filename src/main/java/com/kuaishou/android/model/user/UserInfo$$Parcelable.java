/*
 * Parcels a UserInfo field by field, with read consuming values in exactly the order write
 * produced them. Each instance is keyed in an IdentityCollection, so a repeated reference is
 * written as its key alone. Head URL CDNUrls are written through the same collection, so a shared
 * CDNUrl is written once. The head URL array is written as a count followed by its elements.
 */
package com.kuaishou.android.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserInfo$$Parcelable implements Parcelable, ParcelWrapper<UserInfo>
{

  public static final Parcelable.Creator<UserInfo$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    @Override
    public UserInfo$$Parcelable createFromParcel(Parcel parcel)
    {
      return new UserInfo$$Parcelable(UserInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public UserInfo$$Parcelable[] newArray(int size)
    {
      return new UserInfo$$Parcelable[size];
    }
  };
  private UserInfo userInfo;

  public UserInfo$$Parcelable(UserInfo userInfo)
  {
    this.userInfo = userInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(userInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(UserInfo userInfo, Parcel parcel, int flags, IdentityCollection identity)
  {
    int identityKey = identity.getKey(userInfo);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(userInfo));
      // The verified flag travels as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(userInfo.isVerified ? 1 : 0);
      parcel.writeString(userInfo.mId);
      parcel.writeString(userInfo.mSex);
      parcel.writeString(userInfo.mName);
      parcel.writeString(userInfo.mHeadUrl);
      // Null writes -1 while the default empty array writes 0, so the two stay distinct after a
      // round trip.
      if (userInfo.mHeadUrls == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(userInfo.mHeadUrls.length);
        for (CDNUrl cDNUrl : userInfo.mHeadUrls) {
          CDNUrl$$Parcelable.write(cDNUrl, parcel, flags, identity);
        }
      }
      parcel.writeString(userInfo.mText);
    }
  }

  @Override
  public UserInfo getParcel() {
    return userInfo;
  }

  public static UserInfo read(Parcel parcel, IdentityCollection identity) {
    UserInfo userInfo;
    int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      // A key that is still only reserved has no finished instance to return, so reading stops
      // with an exception.
      if (identity.isReserved(identityKey)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      userInfo = (UserInfo)identity.get(identityKey);
    } else {
      // The instance is registered under a reserved key before its fields are read, so a nested
      // reference back to it can resolve.
      int key = identity.reserve();

      userInfo = new UserInfo();
      identity.put(key, userInfo);
      userInfo.isVerified = (parcel.readInt() == 1);
      userInfo.mId = parcel.readString();
      userInfo.mSex = parcel.readString();
      userInfo.mName = parcel.readString();
      userInfo.mHeadUrl = parcel.readString();
      int length = parcel.readInt();
      CDNUrl[] arrayOfCDNUrl;
      // A negative count restores null, and zero gives an empty array.
      if (length < 0) {
        arrayOfCDNUrl = null;
      } else {
        arrayOfCDNUrl = new CDNUrl[length];
        for (int i = 0; i < length; ++i) {
          arrayOfCDNUrl[i] = CDNUrl$$Parcelable.read(parcel, identity);
        }
      }
      userInfo.mHeadUrls = arrayOfCDNUrl;
      userInfo.mText = parcel.readString();
      // Binds the parcel's key to the finished instance for later references.
      identity.put(identityKey, userInfo);
    }
    return userInfo;
  }
}
