/*
 * Holds the parameters the photo detail screen is opened with: the QPhoto or photo id, source
 * flags, thumbnail and view sizes, slide-play settings and schema origin. Constructors fill
 * different subsets, and chainable setters return this. The class can be copied by Java
 * serialization, by its generated Parcel wrapper or by clone(). mActivity and mSourceView are
 * transient and also absent from the parcel layout, so they are null on any rebuilt copy.
 */
package com.velbeno.gifshow.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.detail.slideplay.SlidePlayPlan;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.entity.TagDetailItem;
import com.velbeno.gifshow.tube.TubeEpisodeInfo;
import com.velbeno.utility.NumberFormatter;

import java.io.Serializable;

import org.parceler.Parcel;

public final class PhotoDetailActivity {

    @Parcel
    public static class PhotoDetailParam implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to
         * deserialize.
         */
        private static final long serialVersionUID = -7275785934992873189L;

        public transient Activity mActivity;

        public QComment mComment;

        public int mIdentity;

        public int mPhotoIndex;

        public int mPhotoIndexByLog;

        public float mPhotoCoorX;

        public float mPhotoCoorY;

        public transient View mSourceView;

        public QPhoto mPhoto;

        /**
         * This default and those on mEnableLazyLoad and mOpendTimeStamp apply under every
         * constructor, including the no-arg one used when reading from a parcel, where the read
         * values then replace them.
         */
        public boolean mNeedReplaceFeedInThanos = true;

        public int mViewWidth;

        public int mViewHeight;

        public boolean mEnableLazyLoad = true;

        public int mThumbHeight;
        public int mThumbWidth;

        public boolean mIsFromProfile;

        public boolean mIsFromFollowTopLive;

        public boolean mDisableClearFetcher;

        public QPreInfo mPreInfo;

        public SlidePlayPlan mSlidePlayPlan;

        public boolean mIsCanLoop;

        public boolean mEnableAutoMode;

        public String mSlidePlayId;

        public TagDetailItem mTagDetailItem;

        public int mUnserializableBundleId;

        public long mPlaySchedule;

        public boolean mIsSameMerchantItem;

        /**
         * Starts at -1 rather than 0 for instances that never get a value assigned.
         */
        public long mOpendTimeStamp = -1;

        public String mPhotoId;

        public TubeEpisodeInfo mLastSeenEpisode;

        public boolean mIsFromUserProfile;

        public boolean mIsDspDeeplink;

        public boolean mEnableSwipeToMusicStationFeed;

        public String mSourceLiveStreamId;

        public boolean mIsMusicStationFeed;

        public int mSourcePage;

        public int mSourceSubPage;

        public boolean mIsShowMsgEntrance;

        public String mFromH5Page;
        public String mFromUtmSource;
        public boolean mIsFromRandomLook;
        public boolean mIsRandomLookPage;

        /**
         * Called only by the no-arg and (Activity, QPhoto) constructors; the two photo-id
         * constructors leave mSlidePlayPlan null.
         */
        private void initSlidePlan() {
            mSlidePlayPlan = SlidePlayPlan.PLAN_C;
        }

        public PhotoDetailParam(@NonNull String photoId, Activity activity) {
            mPhotoId = photoId;
            mActivity = activity;
        }

        public PhotoDetailParam(@NonNull String photoId, @NonNull TubeEpisodeInfo info, Activity activity) {
            mPhotoId = photoId;
            mLastSeenEpisode = info;
            mActivity = activity;
        }

        public PhotoDetailParam() {
            initSlidePlan();
        }

        /**
         * Wraps the feed in a new QPhoto and delegates, so activity must be non-null here as well.
         */
        public PhotoDetailParam(BaseFeed baseFeed, Activity activity) {
            this(activity, new QPhoto(baseFeed));
        }

        public PhotoDetailParam(Activity activity, QPhoto photo) {
            mActivity = activity;
            mPhoto = photo;
            initSlidePlan();
            // Reads the launching intent of activity, so a null activity throws
            // NullPointerException here.
            mIsSameMerchantItem = isSameMerchantItem(activity.getIntent());
        }

        /**
         * Example: a hierarchical data URI whose query holds sameItem=true gives true, while a URI
         * without sameItem, missing data or a null intent gives false.
         */
        private static boolean isSameMerchantItem(Intent intent) {
            if (intent == null || intent.getData() == null) {
                return false;
            }
            Uri uri = intent.getData();
            // getBooleanQueryParameter throws UnsupportedOperationException on an opaque URI, so
            // such URIs are answered false first.
            if (!uri.isHierarchical()) {
                return false;
            }
            // The round trip through "true"/"false" and Boolean.valueOf returns the same value
            // that getBooleanQueryParameter produced.
            String merchantItemString = uri.getBooleanQueryParameter("sameItem", false) ? "true" : "false";
            return Boolean.valueOf(merchantItemString);
        }

        @Override
        public PhotoDetailParam clone() {
            try {
                return (PhotoDetailParam) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Clears mComment on the copy only; the original keeps its comment, and all other
         * references stay shared.
         */
        public PhotoDetailParam cloneWithoutUnnecessaryFields() {
            PhotoDetailParam param = clone();
            param.mComment = null;
            return param;
        }

        public PhotoDetailParam setComment(QComment comment) {
            mComment = comment;
            return this;
        }

        public PhotoDetailParam setPhotoCoorX(float photoCoorX) {
            mPhotoCoorX = photoCoorX;
            return this;
        }

        /**
         * Both values pass through NumberFormatter.normalize before being stored, so getH5Page and
         * getUtmSource return the normalized strings.
         */
        public PhotoDetailParam setSchemaInfo(String fromH5Page, String fromUtmSource) {
            mFromH5Page = NumberFormatter.normalize(fromH5Page);
            mFromUtmSource = NumberFormatter.normalize(fromUtmSource);
            return this;
        }

        /**
         * These three getters return null when mPreInfo is unset instead of throwing.
         */
        public String getPreExpTag() {
            if (mPreInfo == null) {
                return null;
            }
            return mPreInfo.mPreExpTag;
        }

        public String getPrePhotoId() {
            if (mPreInfo == null) {
                return null;
            }
            return mPreInfo.mPrePhotoId;
        }

        public String getPreUserId() {
            if (mPreInfo == null) {
                return null;
            }
            return mPreInfo.mPreUserId;
        }

        public QPreInfo getPreInfo() {
            return mPreInfo;
        }

        public String getH5Page() {
            return mFromH5Page;
        }

        public String getUtmSource() {
            return mFromUtmSource;
        }

        public PhotoDetailParam setPhotoCoorY(float photoCoorY) {
            mPhotoCoorY = photoCoorY;
            return this;
        }

        public PhotoDetailParam setIdentity(int identity) {
            mIdentity = identity;
            return this;
        }

        public PhotoDetailParam setSlidePlayId(String slidePlayId) {
            mSlidePlayId = slidePlayId;
            return this;
        }

        public PhotoDetailParam setViewWidth(int viewWidth) {
            mViewWidth = viewWidth;
            return this;
        }

        public PhotoDetailParam setViewHeight(int viewHeight) {
            mViewHeight = viewHeight;
            return this;
        }

        public PhotoDetailParam setEnableLazyLoad(boolean enableLazyLoad) {
            mEnableLazyLoad = enableLazyLoad;
            return this;
        }

        public boolean isDspDeeplinkState() {
            return mIsDspDeeplink;
        }

        /**
         * Sets the flag that isDspDeeplinkState returns.
         */
        public PhotoDetailParam setDspDeeplinkState(boolean stateChanger) {
            mIsDspDeeplink = stateChanger;
            return this;
        }

        public PhotoDetailParam setPlaySchedule(long playSchedule) {
            mPlaySchedule = playSchedule;
            return this;
        }

        public PhotoDetailParam setRandomLookFlag(boolean fromRandomLook) {
            mIsFromRandomLook = fromRandomLook;
            return this;
        }

        public PhotoDetailParam setRandomLookPage(boolean isRandomLookPage) {
            mIsRandomLookPage = isRandomLookPage;
            return this;
        }
    }
}
