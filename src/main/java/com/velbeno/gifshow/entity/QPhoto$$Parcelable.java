/*
 * Parceler wrapper that flattens a QPhoto into an Android Parcel and rebuilds it. Both directions
 * share one IdentityCollection per pass, so an object met again is written only as its key and
 * read back as the same instance. write and read must keep the same order: key, the BaseFeed body
 * through BaseFeed$$Parcelable, then isChecked as an int.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.BaseFeed$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QPhoto$$Parcelable implements Parcelable, ParcelWrapper<QPhoto> {

  private QPhoto photo;
  public static final Parcelable.Creator<QPhoto$$Parcelable> CREATOR = new 
      Parcelable.Creator<QPhoto$$Parcelable>() {
      @Override
      public QPhoto$$Parcelable createFromParcel(Parcel parcel) {
          return new QPhoto$$Parcelable(read(parcel,new IdentityCollection()));
      }

      @Override
      public QPhoto$$Parcelable[] newArray(int size) {
        return new QPhoto$$Parcelable[size];
      }
      };
  

  public QPhoto$$Parcelable(QPhoto photo) {
    this.photo = photo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.photo,parcel,flags,new IdentityCollection());
  }
      
  public static void write(QPhoto photo, Parcel parcel, int flags, IdentityCollection identity) {
    // A key other than -1 means this photo was already written in this pass, so only the
    // back-reference goes out. For example, a photo reached twice costs one full body plus one
    // int.
    int key = identity.getKey(photo);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    key = identity.put(photo);
    parcel.writeInt(key);
    BaseFeed$$Parcelable.write(photo.mEntity,parcel,flags,identity);
    parcel.writeInt(photo.isChecked ? 1 : 0);
  }

  @Override
  public QPhoto getParcel() {
    return this.photo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static QPhoto read(Parcel parcel, IdentityCollection identity) {
    int key = parcel . readInt ();
    if ( identity.containsKey(key) ) {
        if ( identity.isReserved(key) ) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (QPhoto) identity.get(key) ; 
    }
    // The new object is registered under a reserved key before its fields are read, so a nested
    // reference back to it hits the loop check above instead of recursing. It is filed under the
    // key from the parcel afterwards.
    int reservedKey = identity.reserve() ;
    QPhoto photo = new QPhoto() ;
    identity.put(reservedKey, photo ) ;
    photo . mEntity = BaseFeed$$Parcelable . read (parcel,identity);
    photo . isChecked = parcel . readInt () == 1 ;
    identity.put(key, photo ) ;
    return photo ; 
  }

}
