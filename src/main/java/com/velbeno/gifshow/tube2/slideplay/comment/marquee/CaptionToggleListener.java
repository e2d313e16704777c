/*
 * Sets the caption presenter's isTagLoaded flag on click. CaptionClickHandler then treats its next
 * click as already handled and only clears the flag.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

final class CaptionToggleListener implements View.OnClickListener {
	private final TubePlaySuperBigMarqueeCaptionPresenter presenter;

	@Override
	public final void onClick(View view) {
		presenter.isTagLoaded = true;
	}

	CaptionToggleListener(TubePlaySuperBigMarqueeCaptionPresenter captionPresenter) {
		this.presenter = captionPresenter;
	}

}
