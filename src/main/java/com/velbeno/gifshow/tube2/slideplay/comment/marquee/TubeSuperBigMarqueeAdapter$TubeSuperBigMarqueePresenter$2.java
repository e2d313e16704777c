/*
 * Hides the shared like animation view once its animation finishes or is cancelled, reaching the
 * view through the presenter's adapter reference, and then takes itself off the view.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class TubeSuperBigMarqueeAdapter$TubeSuperBigMarqueePresenter$2 extends AnimatorListenerAdapter {
	final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;
	
	@Override
	public final void onAnimationCancel(Animator animator) {
		super.onAnimationCancel(animator);
		// Cancel must hide the view too, or an interrupted animation would leave it showing over
		// the comments.
		this.presenter.adapter.likeAnimationView.setVisibility(8);
		this.presenter.adapter.likeAnimationView.removeAnimatorListener(this);
	}
	
	@Override
	public final void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		this.presenter.adapter.likeAnimationView.setVisibility(8);
		this.presenter.adapter.likeAnimationView.removeAnimatorListener(this);
	}
	
	TubeSuperBigMarqueeAdapter$TubeSuperBigMarqueePresenter$2(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter this$1) {
		this.presenter = this$1;
	}
}
