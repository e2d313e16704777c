/*
 * Runs once, after the comment list's next layout following a failed add. It moves the list so the
 * item at the comments helper's new-comment position sits at the top with zero offset. It removes
 * itself first so later layouts do not repeat the jump.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import android.view.ViewTreeObserver;

import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;

final class ScrollToPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommentPanelPresenter presenter;
    final CustomRecyclerView view;

    ScrollToPositionListener(CommentPanelPresenter presenter, CustomRecyclerView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.view.scrollToPositionWithOffset(this.presenter.commentsFragment.getCommentsHelper().getNewCommentPosition(), 0);
    }
}
