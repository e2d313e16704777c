/*
 * Flattens a PhotoDetailParam into an Android Parcel and rebuilds it, field by field in one fixed
 * order. A Parceler IdentityCollection lets an object already written in the same pass be sent as
 * a single int key instead of being written again. write() and read() must list the fields in
 * exactly the same order and types. Nested QPreInfo, QComment, TagDetailItem, QPhoto and
 * TubeEpisodeInfo values go through their own wrappers with the same identity map. CREATOR and
 * writeToParcel each start a fresh map, so shared references only span one parcel.
 */
package com.velbeno.gifshow.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.QComment$$Parcelable;
import com.velbeno.gifshow.detail.slideplay.SlidePlayPlan;
import com.velbeno.gifshow.entity.QPhoto$$Parcelable;
import com.velbeno.gifshow.entity.QPreInfo$$Parcelable;
import com.velbeno.gifshow.entity.TagDetailItem$$Parcelable;
import com.velbeno.gifshow.tube.TubeEpisodeInfo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PhotoDetailActivity$PhotoDetailParam$$Parcelable implements Parcelable, ParcelWrapper<PhotoDetailActivity.PhotoDetailParam> {
    public static final Parcelable.Creator<PhotoDetailActivity$PhotoDetailParam$$Parcelable> CREATOR = new Parcelable.Creator<PhotoDetailActivity$PhotoDetailParam$$Parcelable>() {
        @Override
        public PhotoDetailActivity$PhotoDetailParam$$Parcelable[] newArray(int size) {
            return new PhotoDetailActivity$PhotoDetailParam$$Parcelable[size];
        }

        @Override
        public PhotoDetailActivity$PhotoDetailParam$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per parcel means the keys read here resolve only against
            // objects read earlier from this same parcel.
            return new PhotoDetailActivity$PhotoDetailParam$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    /**
     * The wrapped value, and the one getParcel() hands back.
     */
    private PhotoDetailActivity.PhotoDetailParam photoDetailParam$$0;

    /**
     * Wraps without copying, so writeToParcel serializes the state the object has when writing
     * happens, not when it was wrapped.
     */
    public PhotoDetailActivity$PhotoDetailParam$$Parcelable(PhotoDetailActivity.PhotoDetailParam photoDetailParam$$02) {
        this.photoDetailParam$$0 = photoDetailParam$$02;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.photoDetailParam$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: if the lookup returns -1, the value from identityMap.put comes first, then every
     * field, then mIsMusicStationFeed. Otherwise the lookup result is the only int written.
     */
    public static void write(PhotoDetailActivity.PhotoDetailParam photoDetailParam, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Example: if this param was already written earlier in the pass under key 3, getKey
        // returns 3, the branch is skipped and only the int 3 is written; read() then finds key 3
        // and returns the earlier object.
        int identity = identityMap.getKey(photoDetailParam);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(photoDetailParam));
            // Booleans are written as the ints 1 or 0 and read back with "== 1", so any other int
            // reads as false.
            parcel.writeFloat(photoDetailParam.mPhotoCoorX);
            parcel.writeInt(photoDetailParam.mEnableLazyLoad ? 1 : 0);
            parcel.writeFloat(photoDetailParam.mPhotoCoorY);
            parcel.writeInt(photoDetailParam.mIsFromProfile ? 1 : 0);
            parcel.writeInt(photoDetailParam.mIsFromFollowTopLive ? 1 : 0);
            QPreInfo$$Parcelable.write(photoDetailParam.mPreInfo, parcel, flags, identityMap);
            parcel.writeInt(photoDetailParam.mViewWidth);
            SlidePlayPlan slidePlayPlan = photoDetailParam.mSlidePlayPlan;
            // The enum travels by name() and comes back through Enum.valueOf, so a name no longer
            // present in SlidePlayPlan makes reading throw IllegalArgumentException; null is
            // written as a null string and restored as null.
            parcel.writeString(slidePlayPlan == null ? null : slidePlayPlan.name());
            QComment$$Parcelable.write(photoDetailParam.mComment, parcel, flags, identityMap);
            parcel.writeLong(photoDetailParam.mPlaySchedule);
            parcel.writeInt(photoDetailParam.mIsSameMerchantItem ? 1 : 0);
            parcel.writeInt(photoDetailParam.mUnserializableBundleId);
            parcel.writeInt(photoDetailParam.mEnableAutoMode ? 1 : 0);
            parcel.writeString(photoDetailParam.mSlidePlayId);
            parcel.writeString(photoDetailParam.mFromH5Page);
            TagDetailItem$$Parcelable.write(photoDetailParam.mTagDetailItem, parcel, flags, identityMap);
            parcel.writeInt(photoDetailParam.mIsFromUserProfile ? 1 : 0);
            parcel.writeInt(photoDetailParam.mThumbHeight);
            parcel.writeString(photoDetailParam.mSourceLiveStreamId);
            QPhoto$$Parcelable.write(photoDetailParam.mPhoto, parcel, flags, identityMap);
            parcel.writeString(photoDetailParam.mPhotoId);
            parcel.writeInt(photoDetailParam.mPhotoIndexByLog);
            parcel.writeInt(photoDetailParam.mEnableSwipeToMusicStationFeed ? 1 : 0);
            parcel.writeInt(photoDetailParam.mSourcePage);
            parcel.writeInt(photoDetailParam.mSourceSubPage);
            parcel.writeInt(photoDetailParam.mIsShowMsgEntrance ? 1 : 0);
            parcel.writeInt(photoDetailParam.mIdentity);
            parcel.writeInt(photoDetailParam.mNeedReplaceFeedInThanos ? 1 : 0);
            parcel.writeInt(photoDetailParam.mViewHeight);
            parcel.writeInt(photoDetailParam.mDisableClearFetcher ? 1 : 0);
            parcel.writeInt(photoDetailParam.mThumbWidth);
            parcel.writeInt(photoDetailParam.mIsDspDeeplink ? 1 : 0);
            TubeEpisodeInfo$$Parcelable.write(photoDetailParam.mLastSeenEpisode, parcel, flags, identityMap);
            parcel.writeInt(photoDetailParam.mIsCanLoop ? 1 : 0);
            parcel.writeInt(photoDetailParam.mPhotoIndex);
            parcel.writeInt(photoDetailParam.mIsFromRandomLook ? 1 : 0);
            parcel.writeString(photoDetailParam.mFromUtmSource);
            parcel.writeLong(photoDetailParam.mOpendTimeStamp);
            parcel.writeInt(photoDetailParam.mIsRandomLookPage ? 1 : 0);
            // 最后一个字段与已存在对象的标识共用下面的 writeInt
            identity = photoDetailParam.mIsMusicStationFeed ? 1 : 0;
        }
        parcel.writeInt(identity);
    }

    @Override
    public PhotoDetailActivity.PhotoDetailParam getParcel() {
        return this.photoDetailParam$$0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static PhotoDetailActivity.PhotoDetailParam read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        // A key already in the map means the object was written earlier in this parcel.
        if (identityMap.containsKey(readInt)) {
            // A key still marked reserved stops decoding with ParcelerRuntimeException instead of
            // returning that object.
            if (identityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PhotoDetailActivity.PhotoDetailParam) identityMap.get(readInt);
        }
        // The slot is reserved and the empty object stored before the nested reads below, which
        // use the same identityMap.
        int reservation = identityMap.reserve();
        // The no-arg constructor sets mSlidePlayPlan to PLAN_C and keeps the field defaults, but
        // the reads below overwrite each of them; mActivity and mSourceView are not in the layout
        // and stay null.
        PhotoDetailActivity.PhotoDetailParam photoDetailParam = new PhotoDetailActivity.PhotoDetailParam();
        identityMap.put(reservation, photoDetailParam);
        // Read order must mirror write(): a float, the lazy-load int, another float, and so on;
        // swapping two reads of the same width would load each value into the other field without
        // any error.
        photoDetailParam.mPhotoCoorX = parcel.readFloat();
        boolean musicStationFeed = false;
        photoDetailParam.mEnableLazyLoad = parcel.readInt() == 1;
        photoDetailParam.mPhotoCoorY = parcel.readFloat();
        photoDetailParam.mIsFromProfile = parcel.readInt() == 1;
        photoDetailParam.mIsFromFollowTopLive = parcel.readInt() == 1;
        photoDetailParam.mPreInfo = QPreInfo$$Parcelable.read(parcel, identityMap);
        photoDetailParam.mViewWidth = parcel.readInt();
        String slidePlayPlanName = parcel.readString();
        photoDetailParam.mSlidePlayPlan = slidePlayPlanName == null ? null : Enum.valueOf(SlidePlayPlan.class, slidePlayPlanName);
        photoDetailParam.mComment = QComment$$Parcelable.read(parcel, identityMap);
        photoDetailParam.mPlaySchedule = parcel.readLong();
        photoDetailParam.mIsSameMerchantItem = parcel.readInt() == 1;
        photoDetailParam.mUnserializableBundleId = parcel.readInt();
        photoDetailParam.mEnableAutoMode = parcel.readInt() == 1;
        photoDetailParam.mSlidePlayId = parcel.readString();
        photoDetailParam.mFromH5Page = parcel.readString();
        photoDetailParam.mTagDetailItem = TagDetailItem$$Parcelable.read(parcel, identityMap);
        photoDetailParam.mIsFromUserProfile = parcel.readInt() == 1;
        photoDetailParam.mThumbHeight = parcel.readInt();
        photoDetailParam.mSourceLiveStreamId = parcel.readString();
        photoDetailParam.mPhoto = QPhoto$$Parcelable.read(parcel, identityMap);
        photoDetailParam.mPhotoId = parcel.readString();
        photoDetailParam.mPhotoIndexByLog = parcel.readInt();
        photoDetailParam.mEnableSwipeToMusicStationFeed = parcel.readInt() == 1;
        photoDetailParam.mSourcePage = parcel.readInt();
        photoDetailParam.mSourceSubPage = parcel.readInt();
        photoDetailParam.mIsShowMsgEntrance = parcel.readInt() == 1;
        photoDetailParam.mIdentity = parcel.readInt();
        photoDetailParam.mNeedReplaceFeedInThanos = parcel.readInt() == 1;
        photoDetailParam.mViewHeight = parcel.readInt();
        photoDetailParam.mDisableClearFetcher = parcel.readInt() == 1;
        photoDetailParam.mThumbWidth = parcel.readInt();
        photoDetailParam.mIsDspDeeplink = parcel.readInt() == 1;
        photoDetailParam.mLastSeenEpisode = TubeEpisodeInfo$$Parcelable.read(parcel, identityMap);
        photoDetailParam.mIsCanLoop = parcel.readInt() == 1;
        photoDetailParam.mPhotoIndex = parcel.readInt();
        photoDetailParam.mIsFromRandomLook = parcel.readInt() == 1;
        photoDetailParam.mFromUtmSource = parcel.readString();
        photoDetailParam.mOpendTimeStamp = parcel.readLong();
        photoDetailParam.mIsRandomLookPage = parcel.readInt() == 1;
        // This final int is the flag that write() stored in identity; reading it consumes the last
        // int of a full record.
        if (parcel.readInt() == 1) {
            musicStationFeed = true;
        }
        photoDetailParam.mIsMusicStationFeed = musicStationFeed;
        // Also maps the key read at the top to the finished object, so later occurrences of that
        // key in this parcel resolve to it.
        identityMap.put(readInt, photoDetailParam);
        return photoDetailParam;
    }
}
