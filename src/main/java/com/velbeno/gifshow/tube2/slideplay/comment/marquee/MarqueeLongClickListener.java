/*
 * A long press on a marquee comment likes it, through the presenter's onContentClicked.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

final class MarqueeLongClickListener implements View.OnLongClickListener {
	private final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;

	@Override
	public final boolean onLongClick(View view) {
		return presenter.onContentClicked();
	}

	MarqueeLongClickListener(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter) {
		this.presenter = presenter;
	}
}
