/*
 * Flattens a QComment and the comments it links to into an Android Parcel and rebuilds them, with
 * write and read walking the same field order. A shared IdentityCollection gives each comment a
 * key the first time it is written, and the replies in mSubComment, mParent and mReplyComment go
 * through the same method. A comment reached twice, such as a reply whose mParent is the root
 * being written, therefore becomes a back reference and reads back as the same object.
 * writeToParcel and CREATOR each start a fresh collection, so keys begin anew for every parcel.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcelable;
import com.kuaishou.android.feed.parcel.UserParcelSerializer;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QComment$$Parcelable implements Parcelable, ParcelWrapper<QComment> {
  private final QComment qComment;

  public QComment$$Parcelable(QComment value) {
    qComment = value;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(qComment, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read exactly. A value already written, or null, is written as its
   * identity key only.
   */
  public static void write(QComment value, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int key = identityMap.getKey(value);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // The key goes first so read can tell a new object from a back reference before reading any
    // field.
    parcel.writeInt(identityMap.put(value));
    parcel.writeString(value.mId);
    parcel.writeString(value.mComment);
    parcel.writeString(value.mPhotoId);
    parcel.writeString(value.mPhotoUserId);
    // Users are written by UserParcelSerializer without this identity collection, so they are not
    // shared through it.
    UserParcelSerializer.writeUser(value.mUser, parcel);
    parcel.writeLong(value.mCreated);
    parcel.writeString(value.mReplyToUserId);
    parcel.writeString(value.mReplyToUserName);
    parcel.writeString(value.mReplyToCommentId);
    UserParcelSerializer.writeUser(value.mReplyToCommentUser, parcel);
    parcel.writeLong(value.mLikedCount);
    parcel.writeInt(value.mLiked ? 1 : 0);
    parcel.writeInt(value.mSubCommentCount);
    if (value.mLabels == null) {
      // -1 stands for a null label list: null writes -1 and reads back null, while an empty list
      // writes 0 and reads back an empty ArrayList.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.mLabels.size());
      for (QComment.Label item : value.mLabels) {
        // Labels are written with Java serialization, which Label supports.
        parcel.writeSerializable(item);
      }
    }
    parcel.writeString(value.mRecommendDesc);
    parcel.writeInt(value.mIsAuthorPraised ? 1 : 0);
    parcel.writeInt(value.mIsFriendComment ? 1 : 0);
    parcel.writeInt(value.mIsHot ? 1 : 0);
    // The sub list is written as a presence flag, its cursor and each comment in turn.
    parcel.writeInt(value.mSubComment == null ? 0 : 1);
    if (value.mSubComment != null) {
      parcel.writeString(value.mSubComment.mCursor);
      if (value.mSubComment.mComments == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(value.mSubComment.mComments.size());
        for (QComment item : value.mSubComment.mComments) {
          // Nested replies recurse with the same identity map, so a reply also reached elsewhere
          // is written only once.
          write(item, parcel, flags, identityMap);
        }
      }
    }
    QComment$$Parcelable.write(value.mParent, parcel, flags, identityMap);
    QComment$$Parcelable.write(value.mReplyComment, parcel, flags, identityMap);
    // mStatus and mSubCommentVisible are transient for Java serialization but still travel in the
    // parcel; mEntity, mRootCommentId and the other transient fields are not written and come back
    // at their defaults.
    parcel.writeInt(value.mStatus);
    parcel.writeInt(value.mSubCommentVisible ? 1 : 0);
  }

  public static QComment read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    int reserved = identityMap.reserve();
    QComment value = new QComment();
    // The new comment is registered before its fields are read, so a nested back reference to it,
    // such as a reply's mParent, resolves to this object while it is still being filled.
    identityMap.put(reserved, value);
    value.mId = parcel.readString();
    value.mComment = parcel.readString();
    value.mPhotoId = parcel.readString();
    value.mPhotoUserId = parcel.readString();
    value.mUser = UserParcelSerializer.readUser(parcel);
    value.mCreated = parcel.readLong();
    value.mReplyToUserId = parcel.readString();
    value.mReplyToUserName = parcel.readString();
    value.mReplyToCommentId = parcel.readString();
    value.mReplyToCommentUser = UserParcelSerializer.readUser(parcel);
    value.mLikedCount = parcel.readLong();
    value.mLiked = parcel.readInt() == 1;
    value.mSubCommentCount = parcel.readInt();
    int mLabelsSize = parcel.readInt();
    if (mLabelsSize >= 0) {
      value.mLabels = new ArrayList<>(mLabelsSize);
      for (int i = 0; i < mLabelsSize; i++) {
        value.mLabels.add((QComment.Label) parcel.readSerializable());
      }
    }
    value.mRecommendDesc = parcel.readString();
    value.mIsAuthorPraised = parcel.readInt() == 1;
    value.mIsFriendComment = parcel.readInt() == 1;
    value.mIsHot = parcel.readInt() == 1;
    if (parcel.readInt() == 1) {
      value.mSubComment = new QSubComment();
      value.mSubComment.mCursor = parcel.readString();
      // On -1, mComments keeps the empty list a new QSubComment starts with.
      int mSubCommentSize = parcel.readInt();
      if (mSubCommentSize >= 0) {
        value.mSubComment.mComments = new ArrayList<>(mSubCommentSize);
        for (int i = 0; i < mSubCommentSize; i++) {
          value.mSubComment.mComments.add(read(parcel, identityMap));
        }
      }
    }
    value.mParent = QComment$$Parcelable.read(parcel, identityMap);
    value.mReplyComment = QComment$$Parcelable.read(parcel, identityMap);
    value.mStatus = parcel.readInt();
    value.mSubCommentVisible = parcel.readInt() == 1;
    // Files the finished comment under the key read from the parcel, which later back references
    // look up.
    identityMap.put(identity, value);
    return value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public QComment getParcel() {
    return qComment;
  }

  public static final Creator<QComment$$Parcelable> CREATOR =
      new Creator<QComment$$Parcelable>() {
        @Override
        public QComment$$Parcelable createFromParcel(android.os.Parcel parcel) {
          // Each top-level read starts with an empty collection, as writeToParcel does, so keys
          // from one parcel never resolve against another.
          return new QComment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public QComment$$Parcelable[] newArray(int size) {
          return new QComment$$Parcelable[size];
        }
      };
}
