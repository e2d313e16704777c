/*
 * Turns a LoginEditProfileModel into Parcel data and builds it back, so the model can travel in
 * Android bundles and intents. The write method and the read method share an IdentityCollection.
 * Each model is written once; if the same object appears again, only its integer key is written,
 * and read returns the instance it already built. The CREATOR calls read with a fresh collection,
 * and writeToParcel calls write with a fresh one. Nested CDNUrl icons go through
 * CDNUrl$$Parcelable with the same collection, so shared objects stay shared across the whole
 * graph.
 */
package com.eldero.logininterface;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parceler
public class LoginEditProfileModel$$Parcelable implements Parcelable, ParcelWrapper<LoginEditProfileModel> {
    private LoginEditProfileModel model;

    public LoginEditProfileModel$$Parcelable(LoginEditProfileModel model) {
        this.model = model;
    }

    @Override
    public LoginEditProfileModel getParcel() {
        return model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(model, parcel, flags, new IdentityCollection());
    }

    public static void write(LoginEditProfileModel commitModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this model was already written in this pass, so only that key
        // is emitted and the fields are skipped.
        int identity = identityCollection.getKey(commitModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(commitModel));
            // Field order here must match read() exactly: birthday, gender, signature, nickName,
            // icons, locale, isFromThird.
            parcel.writeString(commitModel.birthday);
            parcel.writeString(commitModel.gender);
            parcel.writeString(commitModel.signature);
            parcel.writeString(commitModel.nickName);
            if (commitModel.icons == null) {
                // -1 stands for a null array, so read can tell it apart from an empty one. A null
                // array writes -1 and reads back as null; an empty array writes 0 and reads back
                // as new CDNUrl[0].
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(commitModel.icons.length);
                for (CDNUrl cdnUrl : commitModel.icons) {
                    CDNUrl$$Parcelable.write(cdnUrl, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(commitModel.locale);
            // The boolean is stored as an int, and read treats only 1 as true.
            parcel.writeInt(commitModel.isFromThird ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<LoginEditProfileModel$$Parcelable> CREATOR = new Parcelable.Creator<LoginEditProfileModel$$Parcelable>() {
        @Override
        public com.eldero.logininterface.LoginEditProfileModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.eldero.logininterface.LoginEditProfileModel$$Parcelable(com.eldero.logininterface.LoginEditProfileModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.eldero.logininterface.LoginEditProfileModel$$Parcelable[] newArray(int size) {
            return new com.eldero.logininterface.LoginEditProfileModel$$Parcelable[size];
        }
    };

    public static LoginEditProfileModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key seen earlier means the model is back-referenced, so no field data follows for it
        // in the parcel.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A reserved key points to an object still under construction, so it cannot be
                // handed back yet.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoginEditProfileModel) identityCollection.get(identity);
        }
        // The new object is registered before its fields are read, so nested CDNUrl reads that
        // refer back to it resolve to this same instance.
        int id = identityCollection.reserve();
        LoginEditProfileModel loginEditProfileModel = new LoginEditProfileModel();
        identityCollection.put(id, loginEditProfileModel);
        loginEditProfileModel.birthday = parcel.readString();
        loginEditProfileModel.gender = parcel.readString();
        loginEditProfileModel.signature = parcel.readString();
        loginEditProfileModel.nickName = parcel.readString();
        int length = parcel.readInt();
        CDNUrl[] cDNUrlArray;
        if (length < 0) {
            cDNUrlArray = null;
        } else {
            cDNUrlArray = new CDNUrl[length];
            for (int i = 0; i < length; i++) {
                cDNUrlArray[i] = CDNUrl$$Parcelable.read(parcel, identityCollection);
            }
        }
        loginEditProfileModel.icons = cDNUrlArray;
        loginEditProfileModel.locale = parcel.readString();
        loginEditProfileModel.isFromThird = parcel.readInt() == 1;
        // The object is also stored under the key read from the parcel, so later back-references
        // that use that key find it.
        identityCollection.put(identity, loginEditProfileModel);
        return loginEditProfileModel;
    }
}
