/*
 * Forwards a click on another view to the avatar view, so both views run the avatar's own click
 * handling.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

final class AvatarClickRelay implements View.OnClickListener {
	private final TubePlayBigMarqueeAvatarPresenter presenter;

	@Override
	public final void onClick(View view) {
		presenter.mAvatarView.performClick();
	}

	AvatarClickRelay(TubePlayBigMarqueeAvatarPresenter avatarPresenter) {
		this.presenter = avatarPresenter;
	}

}
