/*
 * Opens the profile of the photo's author when the avatar is clicked.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;

final class AvatarClickListener implements View.OnClickListener {
	private final TubePlayBigMarqueeAvatarPresenter presenter;

	@Override
	public final void onClick(View view) {
		TubePlayBigMarqueeAvatarPresenter avatarPresenter = presenter;
		// Uses the user id from the photo in detailParam, not from the comment;
		// MarqueeAvatarBinder always injects detailParam as non-null.
		UserProfileActivity.Launcher.launch(avatarPresenter.getActivity(), avatarPresenter.detailParam.mPhoto.getUserId());
	}

	AvatarClickListener(TubePlayBigMarqueeAvatarPresenter avatarPresenter) {
		this.presenter = avatarPresenter;
	}

}
