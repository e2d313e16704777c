/*
 * Consumer that ignores its argument, marks the presenter's like icon and count as selected, and
 * records Boolean.FALSE for the comment's id in likeStates.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import io.reactivex.functions.Consumer;

final class TubeCommentLikeSelectConsumer implements Consumer {
    private final TubeCommentLikePresenter presenter;

    @Override
    public final void accept(Object object) {
        TubeCommentLikePresenter presenter = this.presenter;
        presenter.mLikeView.setSelected(true);
        presenter.mLikeCount.setSelected(true);
        // likeStates is keyed by comment id.
        presenter.likeStates.put(presenter.comment.getId(), Boolean.FALSE);
    }

    TubeCommentLikeSelectConsumer(TubeCommentLikePresenter presenter) {
        this.presenter = presenter;
    }
}
