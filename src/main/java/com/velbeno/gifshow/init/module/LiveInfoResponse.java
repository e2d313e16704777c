/*
 * Gson-mapped, serializable live info holding a photo count, a live flag and the live stream as a
 * QPhoto, under the shown JSON keys.
 */
package com.velbeno.gifshow.init.module;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.Serializable;

public class LiveInfoResponse implements Serializable {
    private static final long serialVersionUID = 2613962527378219816L;
    @SerializedName("photoCount")
    public int mPhotoCount;
    @SerializedName("isLive")
    public boolean mIsLive;
    @SerializedName("liveStream")
    public QPhoto mPhoto;
}
