/*
 * Visibility of the replies loaded under a root comment. A reply is shown unless its entity is
 * flagged mIsHide; the comment lists build their rows from these flags. Folding keeps the first
 * mShowChildCount replies of the root comment shown.
 */
package com.velbeno.gifshow.detail.comment.utils;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.mix.QSubComment;

import java.util.List;

public final class SubCommentHelper {
  private SubCommentHelper() {
  }

  /**
   * The number of loaded replies, shown or not.
   */
  public static int getItemCount(QSubComment subComment) {
    return subComment == null || subComment.mComments == null ? 0 : subComment.mComments.size();
  }

  /**
   * The number of loaded replies that are shown.
   */
  public static int getVisibleCount(QSubComment subComment) {
    int count = 0;
    if (subComment != null && subComment.mComments != null) {
      for (QComment reply : subComment.mComments) {
        if (!reply.getEntity().mIsHide) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * Shows every loaded reply.
   */
  public static void expand(QSubComment subComment) {
    setHidden(subComment, 0, false);
  }

  /**
   * Hides the replies of the given root comment past its mShowChildCount.
   */
  public static void collapse(QComment parent) {
    setHidden(parent.mSubComment, parent.getEntity().mShowChildCount, true);
  }

  /**
   * After a page of replies was appended: every loaded reply counts as shown.
   */
  public static void refreshVisibleCount(QSubComment subComment) {
    setHidden(subComment, 0, false);
  }

  /**
   * Before the rows are built: the replies of a folded root comment past its mShowChildCount stay
   * hidden, also those appended since it was folded.
   */
  public static void updateSubCommentVisibility(QSubComment subComment) {
    QComment parent = parentOf(subComment);
    if (parent != null && parent.getEntity().mHasCollapseSub) {
      collapse(parent);
    }
  }

  /**
   * For a group that gets neither a "more" nor a folded row: all its replies are shown and none
   * is left to animate in.
   */
  public static void resetSubCommentVisibility(QSubComment subComment) {
    if (subComment == null || subComment.mComments == null) {
      return;
    }
    for (QComment reply : subComment.mComments) {
      reply.getEntity().mIsHide = false;
      reply.getEntity().mDoAnim = false;
    }
  }

  private static QComment parentOf(QSubComment subComment) {
    return subComment == null || subComment.mComments == null || subComment.mComments.isEmpty()
        ? null : subComment.mComments.get(0).mParent;
  }

  private static void setHidden(QSubComment subComment, int from, boolean hidden) {
    if (subComment == null || subComment.mComments == null) {
      return;
    }
    List<QComment> replies = subComment.mComments;
    for (int i = Math.max(from, 0); i < replies.size(); i++) {
      replies.get(i).getEntity().mIsHide = hidden;
    }
  }
}
