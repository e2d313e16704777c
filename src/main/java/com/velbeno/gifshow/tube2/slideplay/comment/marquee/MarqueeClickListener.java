/*
 * A tap on a marquee comment asks the page to open the comment panel (2 on the presenter's
 * positionSubject).
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

final class MarqueeClickListener implements View.OnClickListener {
	private final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;

	@Override
	public final void onClick(View view) {
		if (presenter.positionSubject != null) {
			presenter.positionSubject.onNext(2);
		}
	}

	MarqueeClickListener(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter) {
		this.presenter = presenter;
	}
}
