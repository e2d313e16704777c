/*
 * Handles a failed like request: it runs the standard ErrorConsumer handling and then clears the
 * comment's mIsRequestingLike flag, so the next content click can send the request again.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import com.velbeno.gifshow.retrofit.error.ErrorConsumer;

final class TubeSuperBigMarqueeAdapter$TubeSuperBigMarqueePresenter$1 extends ErrorConsumer {
	final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;
	
	@Override
	public final void onError(Throwable th) {
		super.onError(th);
		this.presenter.comment.getEntity().mIsRequestingLike = false;
	}
	
	@Override
	public final void accept(Throwable throwable) {
		onError(throwable);
	}
	
	TubeSuperBigMarqueeAdapter$TubeSuperBigMarqueePresenter$1(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter this$1) {
		this.presenter = this$1;
	}
}
