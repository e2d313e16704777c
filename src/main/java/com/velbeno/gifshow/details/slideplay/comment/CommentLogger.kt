/*
 * Sends comment analytics through ActionLogger, and every method is static via @JvmStatic, so
 * callers need no CommentLogger instance. Only logLikeComment and logPostComment send anything;
 * every other hook in the companion has an empty body, so calling it records nothing. Both working
 * methods build a Bundle with one entry, the comment's id under the key commentId, and pass it
 * with a fixed action name.
 */
package com.velbeno.gifshow.details.slideplay.comment

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.model.mix.QComment
import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.velbeno.gifshow.entity.QPhoto

class CommentLogger(private val mPhoto: QPhoto, private val isSlide: Boolean) {
  @Retention(AnnotationRetention.SOURCE)
  annotation class CommentLogTag

  private val enabled = true

  companion object {
    private const val TYPE_NORMAL = "1"
    private const val TYPE_FOLLOW_GUIDE = "2"

    @JvmStatic
    fun logLikeShown(comment: QComment) {}
    @JvmStatic
    fun logLikeCancel(comment: QComment) {}
    @JvmStatic
    fun logLikeComment(comment: QComment) {
      val params = Bundle()
      params.putString("commentId", comment.getId())
      ActionLogger.logAction("LIKE_COMMENT", params)
    }

    @JvmStatic
    fun logFollowShown(comment: QComment) {}
    @JvmStatic
    fun logFollowClick(comment: QComment) {}

    @JvmStatic
    fun logCommentClick(comment: QComment) {}
    @JvmStatic
    fun logCommentShown(comment: QComment) {}
    @JvmStatic
    fun logCommentFailure(comment: QComment, error: Throwable) {}
    @JvmStatic
    fun logPostComment(comment: QComment) {
      val params = Bundle()
      params.putString("commentId", comment.getId())

      ActionLogger.logAction("POST_COMMENT", params)
    }

    @JvmStatic
    fun logCommentDetail(comment: QComment, name: String, commentId: String) {}

    @JvmStatic
    fun logCommentError(comment: QComment, error: Throwable) {}
    @JvmStatic
    fun logCommentList(commentList: List<QComment>) {}
    @JvmStatic
    fun logStickerInfo(stickerInfoPackage: Array<ClientContent.StickerInfoPackage>) {}

    @JvmStatic
    fun logNameShown(name: String) {}
    @JvmStatic
    fun logNameClick(name: String) {}

    @JvmStatic
    fun logAvatarClick(comment: QComment) {}
    @JvmStatic
    fun logReplyClick(comment: QComment) {}
    @JvmStatic
    fun logDeleteClick(comment: QComment) {}
    @JvmStatic
    fun logReportClick(comment: QComment) {}
    @JvmStatic
    fun logShareClick(comment: QComment) {}
    @JvmStatic
    fun logExpandClick(comment: QComment) {}
    @JvmStatic
    fun logCollapseClick(comment: QComment) {}
  }
}
