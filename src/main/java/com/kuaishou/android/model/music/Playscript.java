/*
 * Model of a named playscript with its channel, a demo feed, counters and a new flag, read from
 * JSON keys through @SerializedName. The @Parcel annotation pairs it with Playscript$$Parcelable,
 * which reads and writes these fields. Channel is Serializable, so it crosses a Parcel as one
 * serialized object.
 */
package com.kuaishou.android.model.music;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.feed.BaseFeed;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Playscript implements Serializable {
    private static final long serialVersionUID = -9096499962991960343L;

    public static final class Channel implements Serializable {
        private static final long serialVersionUID = 1893944990103746881L;
        @SerializedName("channelName")
        public String mName;
        @SerializedName("channelId")
        public String mChannelId;
        @SerializedName("color")
        public String mColor;
        @SerializedName("coverUrls")
        public CDNUrl[] mCoverUrls;
    }

    @SerializedName("name")
    public String mName;

    @SerializedName("channel")
    public Channel mChannel;

    @SerializedName("demoPhoto")
    public BaseFeed mDemoPhoto;

    @SerializedName("tagPhotoCount")
    public long mTagPhotoCount;

    @SerializedName("viewCount")
    public long mViewCount;

    @SerializedName("isNew")
    public boolean mIsNew;

    @SerializedName("description")
    public String mDescription;
}
