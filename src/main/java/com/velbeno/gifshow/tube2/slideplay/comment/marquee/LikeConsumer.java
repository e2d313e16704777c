/*
 * A confirmed like raises the comment's like count, marks it liked and ends the pending request.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import io.reactivex.functions.Consumer;

final class LikeConsumer implements Consumer<Object> {
	private final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;

	@Override
	public final void accept(Object response) {
		presenter.comment.mLikedCount++;
		presenter.comment.updateLiked(true);
		presenter.comment.getEntity().mIsRequestingLike = false;
	}

	LikeConsumer(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter) {
		this.presenter = presenter;
	}
}
