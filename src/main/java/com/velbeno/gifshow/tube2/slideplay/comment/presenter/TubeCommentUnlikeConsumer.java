/*
 * Consumer that ignores its argument, clears the selected state of the like icon and count, and
 * records Boolean.FALSE for the comment's id in likeStates.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import io.reactivex.functions.Consumer;

final class TubeCommentUnlikeConsumer implements Consumer {
    private final TubeCommentLikePresenter presenter;

    @Override
    public final void accept(Object throwable) {
        TubeCommentLikePresenter presenter = this.presenter;
        presenter.mLikeView.setSelected(false);
        presenter.mLikeCount.setSelected(false);
        presenter.likeStates.put(presenter.comment.getId(), Boolean.FALSE);
    }

    TubeCommentUnlikeConsumer(TubeCommentLikePresenter presenter) {
        this.presenter = presenter;
    }
}
