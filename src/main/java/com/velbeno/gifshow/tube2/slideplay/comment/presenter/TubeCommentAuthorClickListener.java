/*
 * Click on a comment's author name: logs it (the photo author's own name separately) and then
 * opens the author through the presenter's comment actions.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

final class TubeCommentAuthorClickListener implements View.OnClickListener {
    private final TubeCommentAuthorPresenter presenter;

    TubeCommentAuthorClickListener(TubeCommentAuthorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        if (presenter.photo != null && presenter.photo.getUserId().equals(presenter.comment.getUser().getId())) {
            CommentLogger.logAuthorNameClick(presenter.comment);
        } else {
            CommentLogger.logUserNameClick(presenter.comment);
        }
        presenter.commentListener.followUser(presenter.comment.getUser());
    }
}
