/*
 * Holds a user's profile fields and moves them between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order: name, gender,
 * birthday, the avatar count and entries, location, bio, then verified as one byte.
 */
package com.eldero.logininterface;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import org.parceler.Parcels;

public final class UserInfo implements Parcelable {
    public String name = null;
    /**
     * These defaults survive only the no-argument constructor; the other constructors overwrite
     * them, even with null.
     */
    public String gender = "U";
    public String birthday = "2000-01-01";
    public CDNUrl[] avatars = null;
    public String location = null;
    public String bio = null;
    public boolean verified = false;

    public UserInfo() {
    }

    public UserInfo(String name, String gender, String birthday, CDNUrl[] avatars, String location, String bio) {
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.avatars = avatars;
        this.location = location;
        this.bio = bio;
    }

    public UserInfo(UserInfo info) {
        // Shares the source's avatars array instead of copying it, so replacing an element shows
        // in both objects.
        this(info.name, info.gender, info.birthday, info.avatars, info.location, info.bio);
        verified = info.verified;
    }

    protected UserInfo(Parcel in) {
        this.name = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        int length = in.readInt();
        // A count of -1 marks a null array, which keeps it apart from an empty array, written as
        // 0.
        if (length == -1) {
            this.avatars = null;
        } else {
            this.avatars = new CDNUrl[length];
            for (int i = 0; i < length; i++) {
                // Each entry comes back through Parceler's unwrap, matching the Parcels.wrap used
                // when writing.
                this.avatars[i] = Parcels.unwrap(in.readParcelable(CDNUrl.class.getClassLoader()));
            }
        }
        this.location = in.readString();
        this.bio = in.readString();
        this.verified = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        if (this.avatars == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.avatars.length);
            for (CDNUrl cdnUrl : this.avatars) {
                dest.writeParcelable(Parcels.wrap(cdnUrl), flags);
            }
        }
        dest.writeString(this.location);
        dest.writeString(this.bio);
        dest.writeByte(verified ? (byte) 1 : (byte) 0);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public final UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public final UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
