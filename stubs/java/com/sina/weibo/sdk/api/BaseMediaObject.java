// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk, old IWeiboShareAPI line), which no registry serves.
package com.sina.weibo.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMediaObject implements Parcelable {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;

    BaseMediaObject() {
    }

    BaseMediaObject(Parcel in) {
        identify = in.readString();
        title = in.readString();
        description = in.readString();
        actionUrl = in.readString();
        thumbData = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identify);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(actionUrl);
        dest.writeByteArray(thumbData);
    }
}
