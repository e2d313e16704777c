/*
 * Parceler wrapper that writes a QPreInfo's seven fields to an Android Parcel and reads them back.
 * The CREATOR and writeToParcel each start a fresh IdentityCollection, so repeats of the same
 * instance within one pass become a single key. read must consume values in exactly the order
 * write produces them, or every later field shifts.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QPreInfo$$Parcelable implements Parcelable, ParcelWrapper<QPreInfo> {

  private QPreInfo info;
  public static final Parcelable.Creator<QPreInfo$$Parcelable> CREATOR = new 
      Parcelable.Creator<QPreInfo$$Parcelable>() {
      @Override
      public QPreInfo$$Parcelable createFromParcel(Parcel parcel) {
          return new QPreInfo$$Parcelable(read(parcel,new IdentityCollection()));
      }

      @Override
      public QPreInfo$$Parcelable[] newArray(int size) {
        return new QPreInfo$$Parcelable[size];
      }
      };
  

  public QPreInfo$$Parcelable(QPreInfo info) {
    this.info = info;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.info,parcel,flags,new IdentityCollection());
  }
      
  public static void write(QPreInfo info, Parcel parcel, int flags, IdentityCollection identity) {
    int key = identity.getKey(info);
    // A key other than -1 marks an instance already written in this pass, so only that key is
    // sent.
    if (key != -1) {
      parcel . writeInt ( key ) ;
      return ; 
    }
    key = identity.put(info);
    parcel.writeInt(key);
    // The order is the contract with read: live flag, exp tag, photo id, index, LLS id, live
    // stream id, user id. It differs from the declaration order in QPreInfo.
    parcel.writeInt(info.mLiveStream ? 1 : 0);
    parcel . writeString(info.mPreExpTag ) ;
    parcel . writeString(info.mPrePhotoId ) ;
    parcel.writeInt(info.mPrePhotoIndex);
    parcel . writeString(info.mPreLLSId ) ;
    parcel . writeString(info.mPreLiveStreamId ) ;
    parcel . writeString(info.mPreUserId ) ;
  }

  @Override
  public QPreInfo getParcel() {
    return this.info;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static QPreInfo read(Parcel parcel, IdentityCollection identity) {
    int key = parcel . readInt () ;
    if ( identity.containsKey(key) ) {
        if ( identity.isReserved(key) ) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (QPreInfo) identity.get(key) ;
    }
    // Reserving a key before the fields are read lets a self-reference be caught as a loop. The
    // filled object is then stored under the key from the parcel.
    int reservedKey = identity.reserve() ;
    QPreInfo info = new QPreInfo () ;
    identity.put(reservedKey, info ) ;
    // The flag is written as 1 or 0; any value other than 1 reads back as false.
    info . mLiveStream = parcel . readInt () == 1 ;
    info . mPreExpTag = parcel . readString () ;
    info . mPrePhotoId = parcel . readString () ;
    info . mPrePhotoIndex = parcel . readInt () ;
    info . mPreLLSId = parcel . readString () ;
    info . mPreLiveStreamId = parcel . readString () ;
    info . mPreUserId = parcel . readString () ;
    identity.put(key, info ) ;
    return info;
  }

}
