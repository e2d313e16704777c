/*
 * Lets a PhotoMeta travel through an Android Parcel: the CREATOR reads a fresh object, and
 * writeToParcel writes one, each starting a new IdentityCollection. The static write and read must
 * keep the same order: identity key, liked flag, like, view, comment and forward counts, photo id,
 * tag-top and inappropriate flags, then the superclass's observable as a Serializable. The
 * IdentityCollection lets an instance met twice in one pass be written once in full and afterwards
 * only as its key, so read hands back the same object.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcel;
import android.os.Parcelable;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;

import java.io.Serializable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class PhotoMeta$$Parcelable implements Parcelable, ParcelWrapper<PhotoMeta> {
    public static final Creator<PhotoMeta$$Parcelable> CREATOR = new Creator() {
        @Override
        public final PhotoMeta$$Parcelable createFromParcel(Parcel parcel) {
            return new PhotoMeta$$Parcelable(PhotoMeta$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public final PhotoMeta$$Parcelable[] newArray(int size) {
            return new PhotoMeta$$Parcelable[size];
        }
    };
    private PhotoMeta photoMeta$$0;

    public PhotoMeta$$Parcelable(PhotoMeta photoMeta$$2) {
        this.photoMeta$$0 = photoMeta$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.photoMeta$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PhotoMeta photoMeta, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet in this pass's collection; any other value means
        // it was already written, so only its key is emitted and no fields follow.
        int identity = identityCollection.getKey(photoMeta);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key goes out before any field so read can check it first and decide whether fields
        // follow at all.
        parcel.writeInt(identityCollection.put(photoMeta));
        // Booleans are stored as 1 or 0 ints; read treats only 1 as true.
        parcel.writeInt(photoMeta.mLiked ? 1 : 0);
        parcel.writeInt(photoMeta.mLikeCount);
        parcel.writeInt(photoMeta.mViewCount);
        parcel.writeInt(photoMeta.mCommentCount);
        parcel.writeInt(photoMeta.mForwardCount);
        parcel.writeString(photoMeta.mPhotoId);
        parcel.writeInt(photoMeta.mTagTop ? 1 : 0);
        parcel.writeInt(photoMeta.mInappropriate ? 1 : 0);
        // the superclass field is read by reflection
        parcel.writeSerializable((Serializable) InjectionUtil.getField(new InjectionUtil.GenericType<DefaultObservable>(), DefaultObservableAndSyncable.class, photoMeta, "mDefaultObservable"));
    }

    @Override
    public PhotoMeta getParcel() {
        return this.photoMeta$$0;
    }

    /**
     * Reads the key first; a key already present means either a finished instance to reuse or one
     * still being built further up the call stack, which is a loop and aborts.
     */
    public static PhotoMeta read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PhotoMeta) identityCollection.get(identity);
        }
        // The new object is registered under a reserved key before its fields are read, so a
        // nested reference to it while reading is recognised as a loop rather than silently
        // creating a second copy.
        int reservedIdentity = identityCollection.reserve();
        // tagTop starts true and is cleared unless the stored int is exactly 1, which gives the
        // same result as the readInt() == 1 tests used for the other flags.
        boolean tagTop = true;
        PhotoMeta photoMeta = new PhotoMeta();
        identityCollection.put(reservedIdentity, photoMeta);
        photoMeta.mLiked = parcel.readInt() == 1;
        photoMeta.mLikeCount = parcel.readInt();
        photoMeta.mViewCount = parcel.readInt();
        photoMeta.mCommentCount = parcel.readInt();
        photoMeta.mForwardCount = parcel.readInt();
        photoMeta.mPhotoId = parcel.readString();
        if (parcel.readInt() != 1) {
            tagTop = false;
        }
        photoMeta.mTagTop = tagTop;
        photoMeta.mInappropriate = parcel.readInt() == 1;
        // the superclass field is written by reflection
        InjectionUtil.setField(DefaultObservableAndSyncable.class, photoMeta, "mDefaultObservable", (DefaultObservable) parcel.readSerializable());
        // Stored under the key that write emitted, so later back-references to that key in the
        // same parcel return this instance.
        identityCollection.put(identity, photoMeta);
        return photoMeta;
    }
}
