/*
 * Turns a feed into a comment entry that carries the feed's author and caption, flagged as user
 * info rather than as a real comment.
 */
package com.velbeno.gifshow.tube2.slideplay.comment

import com.kuaishou.android.feed.cover.FeedMetaAccessor
import com.kuaishou.android.model.feed.BaseFeed
import com.kuaishou.android.model.mix.CommonMeta
import com.kuaishou.android.model.mix.QComment

/**
 * Wraps the feed's author and caption into a comment entry marked as user info.
 */
object FeedCommentMapper {

    @JvmStatic
    fun fromFeed(feed: BaseFeed?): QComment {
        // A null feed gives a default QComment that is not flagged as user info.
        if (feed == null) return QComment()
        val comment = QComment()
        comment.mId = ""
        comment.mUser = FeedMetaAccessor.getUser(feed)
        val caption = feed.get(CommonMeta::class.java)?.mCaption ?: ""
        comment.mComment = caption
        comment.entity.mIsUserInfo = true
        return comment
    }
}
