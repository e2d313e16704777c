/*
 * Ignores its argument and returns the subscription of the pinned comment's observable to a
 * MarqueeAuthorPraisedConsumer.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import com.google.common.base.Function;

final class MarqueeAuthorPraisedSubscribeMapper implements Function {
    private final TubeCommentBigMarqueePresenter presenter;

    @Override
    public final Object apply(Object obj) {
        return this.presenter.pinnedComment.observable().subscribe(new MarqueeAuthorPraisedConsumer(this.presenter));
    }

    MarqueeAuthorPraisedSubscribeMapper(TubeCommentBigMarqueePresenter presenter) {
        this.presenter = presenter;
    }
}
