/*
 * Hides every reply of a comment, links each reply back to it, and zeroes its shown-child count. A
 * null parent does nothing.
 */
package com.velbeno.gifshow.details.comment.reply

import com.kuaishou.android.model.mix.QComment

object ReplyCommentUtils {
   @JvmStatic
   fun hideSubComments(parent: QComment?) {
        parent?.mSubComment?.mComments?.forEach {
            it.mParent = parent
            it.entity.mIsHide = true
        }
        parent?.entity?.mShowChildCount = 0
    }

}
