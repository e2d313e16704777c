/*
 * Sets the text of the sub-comment "more" label. It chooses between a generic view-more string and
 * a count-based string built from the parent comment's sub-comment total.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.detail.comment.utils.SubCommentHelper;
import com.velbeno.gifshow.tube2.TubeResources;

public class SubCommentMorePresenter extends PresenterV2 {
  QComment comment;
  
  TextView moreTextView;
  
  @Override
  protected final void onCreate() {
    super.onCreate();
    this.moreTextView = (TextView)getRootView().findViewById(TubeResources.IdResources.sub_comment_more);
  }
  
  @Override
  protected final void onBind() {
    // Reads the parent comment, so this.comment must be a sub comment with a non-null mParent.
    QComment qComment = this.comment.mParent;
    int highlighted;
    if (!qComment.mIsHot && 
      !qComment.mIsFriendComment) {
      highlighted = 0;
    } else {
      highlighted = 1;
    } 
    // The generic text is used when more sub comments are loaded than mShowChildCount and none are
    // collapsed, when the parent is neither hot nor a friend comment, or when its sub comments are
    // hidden.
    if (SubCommentHelper.getItemCount(qComment.mSubComment) > qComment.getEntity().mShowChildCount && !qComment.getEntity().mHasCollapseSub || highlighted == 0 || !qComment.mSubCommentVisible) {
      this.moreTextView.setText(TubeResources.string.click_to_view_more);
      return;
    } 
    int subCommentCount = qComment.mSubCommentCount;
    if (CommentConfig.isShowTotalTip()) {
      // A count above 1 picks the plural resource and 1 or less the singular one; the count is the
      // format argument.
      this.moreTextView.setText(getContext().getString((subCommentCount > 1) ? TubeResources.string.comment_tip_total : TubeResources.string.comment_one_tip_total, new Object[] { Integer.valueOf(subCommentCount) }));
      return;
    } 
    this.moreTextView.setText(getContext().getString((subCommentCount > 1) ? TubeResources.string.click_to_view_sub_comments : TubeResources.string.click_to_view_an_sub_comment, new Object[] { Integer.valueOf(subCommentCount) }));
  }
}
