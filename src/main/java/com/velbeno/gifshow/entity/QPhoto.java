/*
 * Wraps a BaseFeed so callers read and change one feed item through one object. Most getters and
 * setters pick a typed meta part (User, CommonMeta, PhotoMeta, CoverMeta, TubeMeta) out of mEntity
 * through MixUtils. A few return fixed values, and the sync overrides forward straight to the
 * entity. Equality and hash codes follow the wrapped entity. Methods that call mEntity directly,
 * such as getPhotoId, getUser, setPosition, newComment and the sync methods, need it set first.
 */
package com.velbeno.gifshow.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.Location;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.model.user.User;
import com.smile.gifmaker.mvps.utils.DefaultSyncable;
import com.smile.gifmaker.mvps.utils.MixUtils;
import com.velbeno.gifshow.model.CDNUrl;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class QPhoto extends DefaultSyncable<QPhoto> implements Serializable {
  private static final long serialVersionUID = -9188926462089199605L;

  public BaseFeed mEntity;
  /**
   * Selection flag kept on the wrapper, not the entity; QPhoto$$Parcelable carries it, but equals
   * and hashCode ignore it.
   */
  public boolean isChecked;

  public QPhoto() {
  }

  public QPhoto(BaseFeed feed) {
    this();
    mEntity = feed;
  }

  // <editor-fold desc="Basic Info">

  public BaseFeed getEntity() {
    return mEntity;
  }

  /**
   * Constant answer; no meta part of the entity is consulted.
   */
  public boolean isAd() {
    return false;
  }

  public boolean isLiked() {
    return MixUtils.getBoolean(mEntity, PhotoMeta.class, PhotoMeta::isLiked);
  }

  public String getPhotoId() {
    return mEntity.getId();
  }

  public String getUserId() {
    return MixUtils.get(mEntity, User.class, User::getId);
  }

  public String getUserName() {
    return MixUtils.get(mEntity, User.class, User::getName);
  }

  public User getUser() {
    return mEntity.get(User.class);
  }

  public void setUser(User user) {
    mEntity.set(User.class, user);
  }

  public String getCaption() {
    return MixUtils.get(mEntity, CommonMeta.class, (m) -> m.mCaption);
  }

  public long created() {
    // The creation time comes from CommonMeta.mCreated, with 0L passed as the getOrDefault
    // fallback.
    return MixUtils.getOrDefault(mEntity, CommonMeta.class, (m) -> m.mCreated, 0L);
  }

  public boolean isAllowComment() {
    return true;
  }

  public Location getLocation() {
    return null;
  }

  public CDNUrl[] getCoverThumbnailUrls() {
    return MixUtils.get(mEntity, CoverMeta.class, (m) -> m.mCoverThumbnailUrls);
  }

  public CDNUrl[] getFFCoverThumbnailUrls() {
    return MixUtils.get(mEntity, CoverMeta.class, (m) -> m.mFFCoverThumbnailUrls);
  }

  public int numberOfReview() {
    // Returns PhotoMeta.mViewCount.
    return MixUtils.getInt(mEntity, PhotoMeta.class, (m) -> m.mViewCount);
  }

  public int numberOfLike() {
    return MixUtils.getInt(mEntity, PhotoMeta.class, (m) -> m.mLikeCount);
  }

  public int numberOfComments() {
    return MixUtils.getInt(mEntity, PhotoMeta.class, (m) -> m.mCommentCount);
  }

  public void setNumberOfComments(int commentCount) {
    // MixUtils.get runs here only for the lambda's side effect, and its result is discarded. The
    // other void and chained setters below follow the same pattern.
    MixUtils.get(mEntity, PhotoMeta.class, (m) -> m.setCommentCount(commentCount));
  }

  public int getWidth() {
    return MixUtils.getInt(mEntity, CommonMeta.class, (m) -> m.mWidth);
  }

  public int getHeight() {
    return MixUtils.getInt(mEntity, CommonMeta.class, (m) -> m.mHeight);
  }

  public int getColor() {
    return MixUtils.getInt(mEntity, CommonMeta.class, (m) -> m.mColor);
  }

  public String getExpTag() {
    return MixUtils.get(mEntity, CommonMeta.class, (m) -> m.mExpTag);
  }

  @Deprecated
  public void setExpTag(String tag) {
    MixUtils.get(mEntity, CommonMeta.class, (m) -> m.mExpTag = tag);
  }

  @Nullable
  public TubeMeta getTubeMeta() {
    return MixUtils.get(mEntity, TubeMeta.class, (m) -> m);
  }

  public QPhoto setListLoadSequenceID(String sequenceId) {
    // Returns this so the setter calls can be chained.
    MixUtils.get(mEntity, CommonMeta.class, (m) -> m.mListLoadSequenceID = sequenceId);
    return this;
  }

  public boolean isImageType() {
    return false;
  }

  public boolean isLongPhotos() {
    return false;
  }

  public boolean isAtlasPhotos() {
    return false;
  }

  public QPhoto setShowed(boolean isShowed) {
    MixUtils.get(mEntity, CommonMeta.class, (m) -> m.mShowed = isShowed);
    return this;
  }

  public QPhoto setSessionId(String sessionId) {
    MixUtils.get(mEntity, CommonMeta.class, (m) -> m.sessionId = sessionId);
    return this;
  }

  public String getSessionId() {
    return MixUtils.getOrDefault(mEntity, CommonMeta.class, (m) -> m.sessionId, "");
  }

  public QPhoto setPosition(int position) {
    // Unlike the other setters, this dereferences the result of mEntity.get(CommonMeta.class)
    // directly, so the entity must carry a CommonMeta.
    mEntity.get(CommonMeta.class).mPosition = position;
    return this;
  }

  public int getPosition() {
    return MixUtils.getInt(mEntity, CommonMeta.class, (m) -> m.mPosition);
  }

  public void setColor(int color) {
    MixUtils.get(mEntity, CommonMeta.class, (m) -> m.mColor = color);
  }

  // </editor-fold>

  // <editor-fold desc="Business Method">

  public QComment newComment(String comment, String replyToUserId, String replyToCommentId,
      User mentionUser) {
    // mPhotoUserId is filled only when the entity holds a User. mUser takes the passed
    // mentionUser, the photo id comes from CommonMeta.mId, and mCreated is the local clock in
    // epoch milliseconds.
    User user = mEntity.get(User.class);
    QComment commentObj = new QComment();
    commentObj.mUser = mentionUser;
    commentObj.mPhotoId = MixUtils.get(mEntity, CommonMeta.class, (m) -> m.mId);
    commentObj.mReplyToUserId = replyToUserId;
    commentObj.mReplyToCommentId = replyToCommentId;
    commentObj.mComment = comment;
    commentObj.mCreated = System.currentTimeMillis();
    if (user != null) {
      commentObj.mPhotoUserId = user.getId();
    }
    return commentObj;
  }

  // </editor-fold >

  // <editor-fold desc="Override Method">

  @Override
  public boolean equals(Object obj) {
    // A QPhoto equals another QPhoto or a BaseFeed whose entity is equal. Either case needs
    // this.mEntity non-null; any other type falls back to the superclass's equals.
    if (obj instanceof QPhoto) {
      return this.mEntity.equals(((QPhoto) obj).mEntity);
    } else if (obj instanceof BaseFeed) {
      return this.mEntity.equals(obj);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    // A null entity hashes to 0; otherwise the entity's hash keeps this consistent with equals.
    return mEntity == null ? 0 : mEntity.hashCode();
  }

  // </editor-fold >

  @Override
  public void sync(@NonNull QPhoto other) {
    // Merges other's entity into this one, so both wrappers must hold entities.
    mEntity.sync(other.mEntity);
  }

  @Override
  public String getBizId() {
    return mEntity.getBizId();
  }

  @Override
  public void startSyncWithFragment(Observable observable, Consumer consumer) {
    mEntity.startSyncWithFragment(observable, consumer);
  }

  @Override
  public void startSyncWithFragment(Observable observable) {
    mEntity.startSyncWithFragment(observable);
  }

  @Override
  public void startSyncWithActivity(Observable observable) {
    mEntity.startSyncWithActivity(observable);
  }

  public float getDetailDisplayAspectRatio() {
    // Returns the same value as the real ratio, unchanged.
    return getDetailRealAspectRatio();
  }

  public float getDetailRealAspectRatio() {
    // A zero height gives 1f instead of dividing by zero. Otherwise the ratio is width over
    // height, for example 720 by 1280 gives 0.5625.
    if (getHeight() == 0) {
      return 1f;
    }
    return (float) getWidth() / getHeight();
  }
}
