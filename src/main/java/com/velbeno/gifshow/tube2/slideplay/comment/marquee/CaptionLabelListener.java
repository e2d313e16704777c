/*
 * Sets isTagLoaded when clicked, so the caption's next click is taken up by CaptionClickHandler,
 * which only resets the flag.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

final class CaptionLabelListener implements View.OnClickListener {
	private final TubePlaySuperBigMarqueeCaptionPresenter presenter;

	@Override
	public final void onClick(View view) {
		presenter.isTagLoaded = true;
	}

	CaptionLabelListener(TubePlaySuperBigMarqueeCaptionPresenter captionPresenter) {
		this.presenter = captionPresenter;
	}

}
