/*
 * Decides which replies under a root comment are shown by setting each reply entity's mIsHide, and
 * mDoAnim when the change should be animated. Every public method sorts the replies first, so
 * cutoffs by index apply to the sorted order. hideSubComments collapses either all replies or
 * those past the parent's mShowChildCount. revealHiddenSubComments and showAllSubComments clear
 * those flags again, and countVisibleSubComments counts the result.
 */
package com.velbeno.gifshow.details.comment.reply;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.mix.QSubComment;
import com.velbeno.utility.CollectionUtils;

import java.util.Collections;

public final class CommentVisibility {
  public static void hideSubComments(QComment comment) {
    // When replies exist but the comment's mSubCommentVisible is false, every reply is hidden
    // without setting mDoAnim, and the cutoff below is skipped.
    if (comment.hasSub() && !comment.mSubCommentVisible) {
      sortSubComments(comment.mSubComment);
      if (!CollectionUtils.isEmpty(comment.mSubComment.mComments))
        for (int index = 0; index < comment.mSubComment.mComments.size(); index++) {
          QComment qComment = comment.mSubComment.mComments.get(index);
          qComment.getEntity().mIsHide = true;
        }  
      return;
    } 
    QSubComment qSubComment = comment.mSubComment;
    sortSubComments(qSubComment);
    // Keeps the first N replies, where N is the parent's mShowChildCount. For example, 5 replies
    // with N = 2 hide indexes 2, 3 and 4 and mark them to animate.
    int i = getShownChildCount(qSubComment);
    if (qSubComment.mComments != null && qSubComment.mComments.size() > i)
      for (; i < qSubComment.mComments.size(); i++) {
        qSubComment.mComments.get(i).getEntity().mIsHide = true;
        qSubComment.mComments.get(i).getEntity().mDoAnim = true;
      }  
  }
  
  /**
   * N comes from the first reply's mParent entity. It is 0 when there are no replies or no parent,
   * in which case every reply from index 0 on is affected.
   */
  private static int getShownChildCount(QSubComment subComment) {
    return (subComment.mComments == null || subComment.mComments.size() == 0) ? 0 : (
      (subComment.mComments.get(0).mParent != null) ? 
      subComment.mComments.get(0).mParent.getEntity().mShowChildCount : 0);
  }
  
  public static void revealHiddenSubComments(QSubComment subComment) {
    sortSubComments(subComment);
    int i = getShownChildCount(subComment);
    if (subComment.mComments != null && subComment.mComments.size() > i)
      for (; i < subComment.mComments.size(); i++) {
        subComment.mComments.get(i).getEntity().mIsHide = false;
        subComment.mComments.get(i).getEntity().mDoAnim = true;
      }  
  }
  
  /**
   * Returns 0 unless at least one reply of the pair is newly added; only then are the replies
   * ordered by mCreated. For example, a new reply created at 200 against one at 100 gives 1 with
   * the switch off, so it sorts after the older one. With the switch on it gives -1 and sorts
   * first.
   */
  private static int compareByCreated(QComment first, QComment second) {
    return (first != null && second != null && (first
      .getEntity().mIsNewAddComment || second.getEntity().mIsNewAddComment)) ? (CommentHelper.isSubCommentTimeReversed() ? ((first.mCreated < second.mCreated) ? 1 : -1) : ((first.mCreated > second.mCreated) ? 1 : -1)) : 0;
  }
  
  public static void sortSubComments(QSubComment subComment) {
    if (subComment.mComments != null && subComment.mComments.size() > 0)
      Collections.sort(subComment.mComments, (first, second) -> compareByCreated(first, second)); 
  }
  
  public static void showAllSubComments(QSubComment subComment) {
    sortSubComments(subComment);
    if (!CollectionUtils.isEmpty(subComment.mComments))
      for (int index = 0; index < subComment.mComments.size(); index++) {
        QComment qComment = subComment.mComments.get(index);
        qComment.getEntity().mIsHide = false;
      }  
  }
  
  /**
   * mComments must be non-null here; unlike the other methods, this one does not check it.
   */
  public static int countVisibleSubComments(QSubComment subComment) {
    int i = 0;
    for (int index = 0; index < subComment.mComments.size(); index++) {
      if (!subComment.mComments.get(index).getEntity().mIsHide)
        i++; 
    } 
    return i;
  }
}
