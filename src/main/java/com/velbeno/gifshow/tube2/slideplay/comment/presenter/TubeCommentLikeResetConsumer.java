/*
 * Stateless singleton consumer whose accept ignores the value it receives and calls
 * TubeCommentLikePresenter.doNothing.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import io.reactivex.functions.Consumer;

final class TubeCommentLikeResetConsumer implements Consumer {
    static final Consumer INSTANCE = new TubeCommentLikeResetConsumer();

    private TubeCommentLikeResetConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        TubeCommentLikePresenter.doNothing();
    }
}
