/*
 * Guava Function that ignores its input, subscribes TubeCommentLikeCountConsumer to the
 * presenter's comment observable and returns that subscription.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.google.common.base.Function;

final class TubeCommentLikeFunction implements Function {
    private final TubeCommentLikePresenter presenter;

    @Override
    public final Object apply(Object object) {
        TubeCommentLikePresenter presenter = this.presenter;
        return presenter.comment.observable().subscribe(new TubeCommentLikeCountConsumer(presenter));
    }

    TubeCommentLikeFunction(TubeCommentLikePresenter presenter) {
        this.presenter = presenter;
    }
}
