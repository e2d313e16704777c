/*
 * Told when a link inside a marquee comment is tapped; the span itself opens the link, so the row
 * has nothing more to do.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

final class MarqueeSpanClickListener implements View.OnClickListener {
	private final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;

	@Override
	public final void onClick(View view) {
	}

	MarqueeSpanClickListener(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter) {
		this.presenter = presenter;
	}
}
