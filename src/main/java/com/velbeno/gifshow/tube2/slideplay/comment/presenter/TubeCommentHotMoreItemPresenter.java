/*
 * Wires the "more hot" text in a comment list row. When the fragment's page list is a
 * CommentPageList, it keeps that loader and installs a click listener that holds this presenter.
 * CommentLogger.checkTop runs only on the first bind of each presenter instance.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.widget.TextView;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.tube2.R2;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

public class TubeCommentHotMoreItemPresenter extends PresenterV2 {
  QComment comment;
  CommentsFragment commentContext;
  @BindView(R2.id.more_hot)
  TextView mMoreHotTextView;
  CommentLogger commentLogger;
  /**
   * Set only when the page list is a CommentPageList and never cleared, so once set it persists
   * across later binds.
   */
  private CommentPageList detailCommentCallback;
  /**
   * Tracks binds per presenter instance, not per comment. A rebind to a new comment therefore does
   * not call checkTop again.
   */
  private boolean hasBound;

  @Override
  protected final void onBind() {
    if (commentContext.getPageList() instanceof CommentPageList) {
      detailCommentCallback = (CommentPageList) commentContext.getPageList();
    }
    if (!hasBound) {
      CommentLogger.checkCommentTop(comment);
      hasBound = true;
    }
    // Without a loader, no click listener is installed by this bind.
    if (detailCommentCallback != null) {
      mMoreHotTextView.setOnClickListener(new TubeCommentHotMoreClickListener(this));
    }
  }
}
