/*
 * Parcels a User field by field, in an order that read must follow exactly. Each User is keyed in
 * an IdentityCollection, so a repeated reference is written as its key alone, and avatar CDNUrls
 * share the same collection. Lists and arrays are written as a count followed by their elements,
 * with -1 marking null, which keeps null distinct from empty.
 */
package com.kuaishou.android.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User>
{

  public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    @Override
    public User$$Parcelable createFromParcel(Parcel parcel)
    {
      return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size)
    {
      return new User$$Parcelable[size];
    }
  };
  private User user;

  public User$$Parcelable(User user)
  {
    this.user = user;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(user, parcel, flags, new IdentityCollection());
  }

  public static void write(User user, Parcel parcel, int flags, IdentityCollection identity)
  {
    int identityKey = identity.getKey(user);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(user));
      parcel.writeString(user.mLlsid);
      parcel.writeString(user.mAlias);
      parcel.writeString(user.mId);
      parcel.writeString(user.mSex);
      // A null list writes -1, and a list ["a", "b"] writes 2, "a", "b".
      if (user.mUserLabelNames == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(user.mUserLabelNames.size());
        for (String string : user.mUserLabelNames) {
          parcel.writeString(string);
        }
      }
      parcel.writeString(user.mBirthday);
      if (user.mAvatars == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(user.mAvatars.length);
        for (CDNUrl cDNUrl : user.mAvatars) {
          // Each avatar goes through the same identity collection, so a CDNUrl shared with another
          // object is written once.
          CDNUrl$$Parcelable.write(cDNUrl, parcel, flags, identity);
        }
      }
      parcel.writeInt(user.mIsNewFans ? 1 : 0);
      parcel.writeInt(user.mIsAuthor ? 1 : 0);
      // Relation and counts are plain Serializable classes, so they are written as serialized
      // objects rather than field by field.
      parcel.writeSerializable(user.mUserRelation);
      parcel.writeSerializable(user.mUserCounts);
      parcel.writeInt(user.mPlatform);
      parcel.writeString(user.mName);
      parcel.writeString(user.mSignature);
    }
  }

  @Override
  public User getParcel() {
    return user;
  }

  public static User read(Parcel parcel, IdentityCollection identity) {
    User user;
    int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      user = (User)identity.get(identityKey);
    } else {
      int key = identity.reserve();

      // The constructor's defaults, including the new relation and counts objects, are overwritten
      // below. mPosition is not in the parcel and stays -1.
      user = new User();
      // Registered before its fields are read, so a reference back to this user during nested
      // reads can resolve.
      identity.put(key, user);
      user.mLlsid = parcel.readString();
      user.mAlias = parcel.readString();
      user.mId = parcel.readString();
      user.mSex = parcel.readString();
      int length = parcel.readInt();
      ArrayList<String> arrayList;
      // A negative count, written for a null list, restores null, and zero gives an empty list.
      if (length < 0) {
        arrayList = null;
      } else {
        arrayList = new ArrayList<String>(length);
        for (int i = 0; i < length; ++i) {
          arrayList.add(parcel.readString());
        }
      }
      user.mUserLabelNames = arrayList;
      user.mBirthday = parcel.readString();
      length = parcel.readInt();
      CDNUrl[] arrayOfCDNUrl;
      if (length < 0) {
        arrayOfCDNUrl = null;
      } else {
        // The array length comes straight from the parcel, so the count and the elements must come
        // from the matching write.
        arrayOfCDNUrl = new CDNUrl[length];
        for (int i = 0; i < length; ++i) {
          arrayOfCDNUrl[i] = CDNUrl$$Parcelable.read(parcel, identity);
        }
      }
      user.mAvatars = arrayOfCDNUrl;
      // Only 1 reads as true, matching the 1 or 0 that write produced.
      user.mIsNewFans = (parcel.readInt() == 1);
      user.mIsAuthor = (parcel.readInt() == 1);
      user.mUserRelation = ((UserRelation)parcel.readSerializable());
      user.mUserCounts = ((UserCounts)parcel.readSerializable());
      user.mPlatform = parcel.readInt();
      user.mName = parcel.readString();
      user.mSignature = parcel.readString();
      // Binds the parcel's key to the finished user, so later references with that key return this
      // instance.
      identity.put(identityKey, user);
    }
    return user;
  }
}
