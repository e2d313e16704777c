/*
 * A comment on a photo, or a reply to one. Root comments carry their loaded replies in
 * mSubComment; a reply points to its root comment through mParent, which the comment lists set.
 * getEntity holds the list's display state of the comment, and getStatus its sending state
 * (STATUS_SENT, STATUS_SENDING, STATUS_FAILED); neither is sent by the server.
 */
package com.kuaishou.android.model.mix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.user.User;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class QComment extends DefaultObservableAndSyncable<QComment> implements Serializable {
  private static final long serialVersionUID = 1380517203826637401L;

  public static final int STATUS_SENT = 0;
  public static final int STATUS_SENDING = 1;
  public static final int STATUS_FAILED = 2;

  /**
   * The server's cursor of a reply list that has no further page.
   */
  private static final String NO_MORE_CURSOR = "no_more";

  public static class Label implements Serializable {
    private static final long serialVersionUID = -7290532915287330264L;

    @SerializedName("labelName")
    public String mLabelName;

    /**
     * 1 marks the label of a comment the photo's author referred to.
     */
    @SerializedName("labelType")
    public Integer mLabelType;
  }

  /**
   * Display state of a comment row in the comment lists.
   */
  public static class Entity {
    public boolean mHasCollapseSub;
    public boolean mIsOpen;
    public boolean mIsHide;
    public boolean mDoAnim;
    public boolean mShowSelectionBackground;
    public int mShowChildCount;
    public boolean mIsUserInfo;
    public boolean mIsFollowGuideInfo;
    public boolean mIsRequestingLike;
    public boolean mIsSubCommentHidedMore;
    public boolean mIsShowAuthorPraisedTag;
    public boolean mIsMore;
    public boolean mIsHotMore;
    public boolean mIsLastHotComment;
    public boolean mIsPlaceholder;
    public boolean mIsNewAddComment;
    public boolean mShown;
    public boolean mIsSlideShowMore;
    public boolean mIsSlideShowNoMore;
  }

  @SerializedName("commentId")
  public String mId;

  @SerializedName("content")
  public String mComment;

  @SerializedName("photoId")
  public String mPhotoId;

  @SerializedName("photoUserId")
  public String mPhotoUserId;

  @SerializedName("author")
  public User mUser;

  @SerializedName("timestamp")
  public long mCreated;

  @SerializedName("replyToUserId")
  public String mReplyToUserId;

  @SerializedName("replyToUserName")
  public String mReplyToUserName;

  @SerializedName("replyToCommentId")
  public String mReplyToCommentId;

  @SerializedName("replyToUser")
  public User mReplyToCommentUser;

  @SerializedName("likedCount")
  public long mLikedCount;

  @SerializedName("liked")
  public boolean mLiked;

  @SerializedName("subCommentCount")
  public int mSubCommentCount;

  @SerializedName("subComment")
  public QSubComment mSubComment;

  @SerializedName("labels")
  public List<Label> mLabels;

  @SerializedName("recommendDesc")
  public String mRecommendDesc;

  @SerializedName("authorPraised")
  public boolean mIsAuthorPraised;

  @SerializedName("friendComment")
  public boolean mIsFriendComment;

  @SerializedName("hot")
  public boolean mIsHot;

  /**
   * The root comment of a reply; null for a root comment.
   */
  public transient QComment mParent;

  /** The root comment id a link to this comment names; set from the link, not by the server. */
  public transient String mRootCommentId;

  /**
   * The comment a new reply answers, kept while the reply is sent.
   */
  public transient QComment mReplyComment;

  public transient boolean mSubCommentVisible;
  public transient boolean mAuthorPraiseLogged;
  public transient boolean mIsShowedByDefault;
  public transient long mLastVisibleTimeStamp;
  public transient long mShowedTimeMs;
  public transient int mRootCommentPosition;

  transient int mStatus = STATUS_SENT;
  private transient Entity mEntity;

  /**
   * A comment standing in while there is none to show.
   */
  public static QComment createPlaceholderComment() {
    QComment comment = new QComment();
    comment.getEntity().mIsPlaceholder = true;
    return comment;
  }

  @NonNull
  public Entity getEntity() {
    if (mEntity == null) {
      mEntity = new Entity();
    }
    return mEntity;
  }

  public String getId() {
    return mId;
  }

  public String getComment() {
    return mComment;
  }

  public User getUser() {
    return mUser;
  }

  public String getPhotoId() {
    return mPhotoId;
  }

  public long created() {
    return mCreated;
  }

  public int getStatus() {
    return mStatus;
  }

  public void setStatus(int status) {
    mStatus = status;
  }

  public boolean isSub() {
    return mParent != null;
  }

  public boolean hasSub() {
    return mSubComment != null && mSubComment.mComments != null && !mSubComment.mComments.isEmpty();
  }

  public void attemptCreateSubComment() {
    if (mSubComment == null) {
      mSubComment = new QSubComment();
    }
  }

  public void updateLiked(boolean liked) {
    mLiked = liked;
    notifyChanged();
    fireSync();
  }

  /**
   * Whether this comment is the last row shown for its group: a reply when no later reply of its
   * root is shown, a root comment when none of its replies is shown.
   */
  public boolean isLastShowedCommentInGroup() {
    QComment root = isSub() ? mParent : this;
    if (!root.hasSub()) {
      return true;
    }
    List<QComment> replies = root.mSubComment.mComments;
    for (int i = replies.size() - 1; i >= 0; i--) {
      QComment reply = replies.get(i);
      if (!reply.getEntity().mIsHide) {
        return reply == this;
      }
    }
    return !isSub();
  }

  /**
   * Whether the group of this comment gets an expand or collapse row: some reply is hidden, the
   * server has more replies, or more replies are shown than the root shows by default.
   */
  public boolean showExpandOrCollapse() {
    QComment root = isSub() ? mParent : this;
    if (!root.hasSub()) {
      return false;
    }
    String cursor = root.mSubComment.mCursor;
    if (!TextUtils.isEmpty(cursor) && !NO_MORE_CURSOR.equals(cursor)) {
      return true;
    }
    int shown = 0;
    for (QComment reply : root.mSubComment.mComments) {
      if (reply.getEntity().mIsHide) {
        return true;
      }
      shown++;
    }
    return shown > root.getEntity().mShowChildCount;
  }

  @Override
  public void sync(@NonNull QComment other) {
    mLiked = other.mLiked;
    mLikedCount = other.mLikedCount;
    mIsAuthorPraised = other.mIsAuthorPraised;
    notifyChanged();
  }

  @Override
  public String getBizId() {
    return mId;
  }

  /**
   * Comments with ids are equal by id; rows without one (placeholders, unsent comments) only to
   * themselves.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof QComment) || TextUtils.isEmpty(mId)) {
      return false;
    }
    return mId.equals(((QComment) obj).mId);
  }

  @Override
  public int hashCode() {
    return TextUtils.isEmpty(mId) ? System.identityHashCode(this) : mId.hashCode();
  }
}
