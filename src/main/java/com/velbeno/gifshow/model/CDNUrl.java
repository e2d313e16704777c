package com.velbeno.gifshow.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.io.Serializable;
import java.net.URI;

/** One address of a picture or video: the CDN that serves it and the full URL. */
@Parcel
public class CDNUrl implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("cdn")
    public String mCdn;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("ip")
    public String mIp;
    @SerializedName("freeTraffic")
    public boolean mFreeTraffic;

    public CDNUrl() {
    }

    public CDNUrl(@Nullable String cdn, String url) {
        mCdn = cdn;
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getCdn() {
        return mCdn;
    }

    /** The server's address when given, else the host of the URL. */
    @Nullable
    public String getIp() {
        if (mIp != null && !mIp.isEmpty()) {
            return mIp;
        }
        try {
            return mUrl == null ? null : URI.create(mUrl).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The URL to fetch for a picture wanted at the given size in pixels; null when no size is
     * given. The server sends one URL per CDN, so that URL serves every size and the request's
     * resize options scale the decoded picture.
     */
    @Nullable
    public String getSpecialSizeUrl(int size) {
        return size > 0 ? mUrl : null;
    }

    public boolean isFreeTrafficCdn() {
        return mFreeTraffic;
    }
}
