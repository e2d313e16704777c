/*
 * Holds a photo's id, like state and counters, with JSON names set by SerializedName, and is
 * observable and syncable through its superclass. Changing the comment count notifies observers
 * and fires a sync, while sync copies state in from another instance and only notifies.
 */
package com.kuaishou.android.model.mix;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;
import com.vimeo.stag.UseStag;

import java.io.Serializable;

import org.parceler.Parcel;

@UseStag
@Parcel
public class PhotoMeta extends DefaultObservableAndSyncable<PhotoMeta> implements Serializable {
    private static final long serialVersionUID = 6480481041634474255L;
    public boolean mTagTop = false;
    public boolean mInappropriate = false;
    @SerializedName("comment_count")
    public int mCommentCount;
    @SerializedName("playCount")
    public int mViewCount;
    @SerializedName("likeCount")
    public int mLikeCount;
    @SerializedName("isLiked")
    public boolean mLiked;
    @SerializedName("videoId")
    public String mPhotoId;
    public int mForwardCount = 0;

    public boolean isLiked() {
        return this.mLiked;
    }

    /**
     * Always returns null; the field is set before notifyChanged and fireSync so both see the new
     * count.
     */
    public Void setCommentCount(int commentCount) {
        this.mCommentCount = commentCount;
        notifyChanged();
        fireSync();
        return null;
    }

    @Override
    public void sync(@NonNull PhotoMeta photoMeta) {
        this.mLiked = photoMeta.mLiked;
        this.mCommentCount = photoMeta.mCommentCount;
        this.mLikeCount = photoMeta.mLikeCount;
        this.mViewCount = photoMeta.mViewCount;
        notifyChanged();
    }

    @Override
    public String getBizId() {
        return this.mPhotoId;
    }

    public boolean isPublic() {
        // Returns true whatever the object's state.
        return true;
    }
}
