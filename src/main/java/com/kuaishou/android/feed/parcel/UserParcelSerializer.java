/*
 * Parceler converter that stores a User as a nested Parcelable made by Parcels.wrap and restores
 * it by unwrapping with User's class loader. Each read must happen at the same parcel position
 * that the matching write used.
 */
package com.kuaishou.android.feed.parcel;

import android.os.Parcel;

import com.kuaishou.android.model.user.User;

import org.parceler.Parcels;
import org.parceler.ParcelConverter;

public final class UserParcelSerializer implements ParcelConverter<User> {

  public static void writeUser(User user, Parcel dest) {
    dest.writeParcelable(Parcels.wrap(user), 0);
  }

  public static User readUser(Parcel source) {
    return (User) Parcels.unwrap(source.readParcelable(User.class.getClassLoader()));
  }

  @Override
  public final void toParcel(User input, Parcel parcel) {
    writeUser(input, parcel);
  }

  @Override
  public final User fromParcel(Parcel parcel) {
    return readUser(parcel);
  }
}
