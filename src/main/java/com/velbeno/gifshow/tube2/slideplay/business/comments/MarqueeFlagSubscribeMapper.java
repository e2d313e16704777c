/*
 * Ignores its argument and returns the subscription of the presenter's slideEventSubject to a
 * MarqueeCommentEventConsumer.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import com.google.common.base.Function;

final class MarqueeFlagSubscribeMapper implements Function {
    private final TubeCommentBigMarqueePresenter presenter;

    @Override
    public final Object apply(Object obj) {
        return this.presenter.slideEventSubject.subscribe(new MarqueeCommentEventConsumer(this.presenter));
    }

    MarqueeFlagSubscribeMapper(TubeCommentBigMarqueePresenter presenter) {
        this.presenter = presenter;
    }
}
