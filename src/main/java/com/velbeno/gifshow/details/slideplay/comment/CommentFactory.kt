/*
 * Builds QComment objects from a feed: a caption comment holding the author and caption text and
 * flagged as user info, and a follow-guide comment holding the author and flagged as follow-guide
 * info. A null feed gives a plain QComment with no flags set.
 */
package com.velbeno.gifshow.details.slideplay.comment

import com.kuaishou.android.feed.cover.FeedMetaAccessor
import com.kuaishou.android.model.feed.BaseFeed
import com.kuaishou.android.model.mix.CommonMeta
import com.kuaishou.android.model.mix.QComment

object CommentFactory {
  @JvmStatic
  fun createCaptionComment(feed: BaseFeed?): QComment {
    if (feed == null) {
      return QComment()
    }

    return QComment().apply {
      this.mId = ""
      this.mUser = FeedMetaAccessor.getUser(feed)
      // A missing CommonMeta or a null caption yields empty text, never null.
      this.mComment = (feed.get(CommonMeta::class.java))?.mCaption.orEmpty()
      this.entity.mIsUserInfo = true
    }
  }

  @JvmStatic
  fun createFollowGuideComment(feed: BaseFeed?): QComment {
    if (feed == null) {
      return QComment()
    }

    return QComment().apply {
      this.mUser = FeedMetaAccessor.getUser(feed)
      this.entity.mIsFollowGuideInfo = true
    }
  }
}
