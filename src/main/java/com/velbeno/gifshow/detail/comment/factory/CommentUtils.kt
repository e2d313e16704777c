/*
 * Hides every child comment of a parent, links each child back to that parent, and sets the
 * parent's visible child count to zero; a null parent does nothing.
 */
@file:JvmName("CommentUtils")

package com.velbeno.gifshow.detail.comment.factory

import com.kuaishou.android.model.mix.QComment

fun hideSubComments(mParent: QComment?) {
    if (mParent != null && mParent.mSubComment != null) {
        if (mParent.mSubComment.mComments != null) {
            for (c in mParent.mSubComment.mComments) {
                c.mParent = mParent
                c.entity.mIsHide = true
            }
        }
    }
    if (mParent != null) {
        val entity = mParent.entity
        if (entity != null) {
            entity.mShowChildCount = 0
        }
    }
}
