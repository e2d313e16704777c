/*
 * Installs a long-click listener on each comment row's frame. The listener receives this
 * presenter, which carries the bound comment, the comment actions and the logger.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.R2;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class TubeCommentItemLayoutPresenter extends PresenterV2 {
  QComment comment;
  CommentActionListener commentActions;
  @BindView(R2.id.comment_frame)
  View mFrameView;
  CommentLogger commentLogger;

  @Override
  protected final void onBind() {
    // Replaced on every bind, so the listener always reaches the currently bound comment through
    // this presenter.
    mFrameView.setOnLongClickListener(new TubeCommentItemLongClickListener(this));
  }
}
