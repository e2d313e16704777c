/*
 * Error handler of the follow event subscription; errors are ignored.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import io.reactivex.functions.Consumer;

final class TubeCommentFollowConsumer implements Consumer<Throwable> {
    static final TubeCommentFollowConsumer INSTANCE = new TubeCommentFollowConsumer();

    private TubeCommentFollowConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        TubeCommentFollowPresenter.ignoreError();
    }
}
