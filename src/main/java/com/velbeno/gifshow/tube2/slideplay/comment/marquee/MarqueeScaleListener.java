/*
 * Scales the comment frame to the animated value, around its left edge and vertical centre.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.animation.ValueAnimator;

final class MarqueeScaleListener implements ValueAnimator.AnimatorUpdateListener {
	private final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		float scale = (Float) animator.getAnimatedValue();
		presenter.mFrame.setPivotX(0);
		presenter.mFrame.setPivotY(presenter.mFrame.getHeight() / 2);
		presenter.mFrame.setScaleX(scale);
		presenter.mFrame.setScaleY(scale);
	}

	MarqueeScaleListener(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter) {
		this.presenter = presenter;
	}
}
