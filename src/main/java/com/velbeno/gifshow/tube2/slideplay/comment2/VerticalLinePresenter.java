/*
 * Lays out the vertical connector line of a comment row. For sub comments it anchors the line's
 * bottom edge to another view. For top-level comments it only shows or hides the line.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;
import android.widget.RelativeLayout;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube2.TubeResources;

public class VerticalLinePresenter extends PresenterV2 {
  QComment comment;
  
  View verticalLine;
  
  @Override
  protected final void onCreate() {
    super.onCreate();
    this.verticalLine = getRootView().findViewById(TubeResources.IdResources.vertical_line);
  }
  
  @Override
  protected final void onBind() {
    // True when this comment is the last one shown in its group; both branches below depend on it.
    boolean lastShowed = this.comment.isLastShowedCommentInGroup();
    if (this.comment.isSub()) {
      boolean endsLoadedSubList;
      int anchorId;
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.verticalLine
        .getLayoutParams();
      // The line's bottom follows the horizontal line when the sub list ends here, else the comment frame
      if (!lastShowed || this.comment.showExpandOrCollapse()) {
        // The loaded sub list ends here only if this comment is the last loaded bean of its
        // parent's sub list, the parent has no collapsed subs and the cursor reports no more
        // pages. Any failing check anchors the line to comment_frame instead.
        if (!this.comment.isSub() || this.comment.mParent == null || !this.comment.equals(this.comment.mParent.mSubComment.getLastBean()) || this.comment.mParent.getEntity().mHasCollapseSub || CursorUtils.hasMore(this.comment.mParent.mSubComment.mCursor)) {
          endsLoadedSubList = false;
        } else {
          endsLoadedSubList = true;
        } 
        if (endsLoadedSubList) {
          anchorId = TubeResources.IdResources.horizontal_line;
        } else {
          anchorId = TubeResources.IdResources.comment_frame;
        } 
      } else {
        // A last-shown sub comment without an expand or collapse control always aligns to
        // horizontal_line.
        anchorId = TubeResources.IdResources.horizontal_line;
      } 
      // addRule overwrites any anchor an earlier bind set for that rule. This branch never
      // touches visibility.
      layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchorId);
      return;
    } 
    View view = this.verticalLine;
    int visibility;
    // Top-level comments show the line (VISIBLE) unless they are the last shown in the group,
    // which hides it (GONE).
    if (lastShowed) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    } 
    view.setVisibility(visibility);
  }
}
