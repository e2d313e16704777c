/*
 * Reports comment interactions to the event logger. All reporting goes through static companion
 * methods, so callers invoke them on the class rather than on a CommentLogger instance. Posting
 * and liking each send a named event whose bundle carries only the comment id.
 */
package com.velbeno.gifshow.tube2.slideplay.comment

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.model.mix.QComment
import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.velbeno.gifshow.entity.QPhoto

class CommentLogger(private val photo: QPhoto, private val enabled: Boolean) {

    private val active = true

    /**
     * SOURCE retention keeps this annotation out of compiled classes, so it cannot be read by
     * reflection at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LogSource {
        companion object
    }

    companion object {
        private const val LOG_SOURCE_DEFAULT = "1"
        private const val LOG_SOURCE_SLIDE_PLAY = "2"

        /**
         * Called once a comment has been posted, and reads only the comment's id.
         */
        @JvmStatic
        fun onPostComment(comment: QComment) {
            // A fresh Bundle is made on each call, so no event data carries over between calls.
            val bundle = Bundle()
            // This is the same key that LIKE_COMMENT uses, so both events can be matched by
            // comment id.
            bundle.putString("commentId", comment.id)
            // The event name is a fixed string, and renaming it changes how the event appears in
            // the logs.
            ActionLogger.logAction("POST_COMMENT", bundle)
        }

        /**
         * Uses the same bundle layout as onPostComment, and only the event name LIKE_COMMENT
         * differs.
         */
        @JvmStatic
        fun onLikeComment(comment: QComment) {
            val bundle = Bundle()
            bundle.putString("commentId", comment.id)
            ActionLogger.logAction("LIKE_COMMENT", bundle)
        }

        @JvmStatic
        fun onCommentClick(comment: QComment) {
        }

        @JvmStatic
        fun onMentionUserClick(comment: QComment, name: String, commentId: String) {
        }

        @JvmStatic
        fun onSendFailed(comment: QComment, error: Throwable) {
        }

        @JvmStatic
        fun onHotTopicMentionClick(name: String) {
        }

        @JvmStatic
        fun onCommentsShow(commentList: List<QComment>) {
        }

        @JvmStatic
        fun onStickerShow(stickerInfoPackage: Array<ClientContent.StickerInfoPackage>) {
        }

        @JvmStatic
        fun onPositiveReplyClick(comment: QComment) {
        }

        @JvmStatic
        fun onDeleteFailed(comment: QComment, error: Throwable) {
        }

        @JvmStatic
        fun onPhotoTopicMentionClick(name: String) {
        }

        @JvmStatic
        fun onCopyClick(comment: QComment) {
        }

        @JvmStatic
        fun onDeleteClick(comment: QComment) {
        }

        @JvmStatic
        fun onBlockClick(comment: QComment) {
        }

        @JvmStatic
        fun onPinClick(comment: QComment) {
        }

        @JvmStatic
        fun onCommentShareClick(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentBlock(comment: QComment) {
        }

        @JvmStatic
        fun onHideCommentClick(comment: QComment) {
        }

        @JvmStatic
        fun onCommentLikeClick(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentLike(comment: QComment) {
        }

        @JvmStatic
        fun onPostReply(comment: QComment) {
        }

        @JvmStatic
        fun onNegativeReplyClick(comment: QComment) {
        }

        @JvmStatic
        fun onReportClick(comment: QComment) {
        }

        @JvmStatic
        fun onPositiveGuide(comment: QComment) {
        }

        @JvmStatic
        fun onSetAsHotGuide(comment: QComment) {
        }

        @JvmStatic
        fun onCommentLongClick(comment: QComment) {
        }

        /**
         * An action on a comment's group, such as expanding or folding its replies.
         */
        @JvmStatic
        fun logCommentAction(comment: QComment, action: String, targetId: String?) {
        }

        @JvmStatic
        fun checkComment(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentView(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentFollow(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentDelete(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentRemove(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentTop(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentSelect(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentExpose(comment: QComment) {
        }

        @JvmStatic
        fun checkCommentEdit(comment: QComment) {
        }

        @JvmStatic
        fun logAuthorNameClick(comment: QComment) {
        }

        @JvmStatic
        fun logUserNameClick(comment: QComment) {
        }

        @JvmStatic
        fun checkNameValue(hint: String) {
        }

        @JvmStatic
        fun logEditorHintClick(hint: String) {
        }
    }
}
