/*
 * Wraps a CDNUrl so it can travel in an Android Parcel, and unwraps it through getParcel.
 * writeToParcel and CREATOR both go through the static write/read pair, each with a fresh
 * IdentityCollection. That collection numbers each instance, so an instance written twice in one
 * pass is sent as its key only and read back as the same object. write and read must keep the four
 * fields in the same order.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/** Parcel form of {@link CDNUrl}, in the shape Parceler generates. */
public class CDNUrl$$Parcelable implements Parcelable, ParcelWrapper<CDNUrl> {
    private final CDNUrl cdnUrl;

    public static final Parcelable.Creator<CDNUrl$$Parcelable> CREATOR = new Parcelable.Creator<CDNUrl$$Parcelable>() {
        @Override
        public CDNUrl$$Parcelable createFromParcel(Parcel parcel) {
            return new CDNUrl$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CDNUrl$$Parcelable[] newArray(int size) {
            return new CDNUrl$$Parcelable[size];
        }
    };

    public CDNUrl$$Parcelable(CDNUrl cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cdnUrl, parcel, flags, new IdentityCollection());
    }

    public static void write(CDNUrl url, Parcel parcel, int flags, IdentityCollection identity) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key is sent.
        int key = identity.getKey(url);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identity.put(url));
        parcel.writeString(url.mCdn);
        parcel.writeString(url.mUrl);
        parcel.writeString(url.mIp);
        // The boolean goes as an int; read treats only 1 as true.
        parcel.writeInt(url.mFreeTraffic ? 1 : 0);
    }

    public static CDNUrl read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // A key that is only reserved belongs to an instance still being read, so it is
            // reported as a loop rather than returned half built.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building CDNUrl");
            }
            return identity.get(key);
        }
        int reserved = identity.reserve();
        CDNUrl url = new CDNUrl();
        identity.put(reserved, url);
        url.mCdn = parcel.readString();
        url.mUrl = parcel.readString();
        url.mIp = parcel.readString();
        url.mFreeTraffic = parcel.readInt() == 1;
        // The finished instance is stored under the parcel's key, so later references to that key
        // return this object.
        identity.put(key, url);
        return url;
    }

    @Override
    public CDNUrl getParcel() {
        return cdnUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
