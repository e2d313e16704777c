/*
 * Ignores its argument and returns the subscription of the presenter's pageEventSubject to a
 * MarqueeScreenVisibleConsumer.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import com.google.common.base.Function;

final class MarqueeScreenVisibleSubscribeMapper implements Function {
    private final TubeCommentBigMarqueePresenter presenter;

    @Override
    public final Object apply(Object obj) {
        return this.presenter.pageEventSubject.subscribe(new MarqueeScreenVisibleConsumer(this.presenter));
    }

    MarqueeScreenVisibleSubscribeMapper(TubeCommentBigMarqueePresenter presenter) {
        this.presenter = presenter;
    }
}
