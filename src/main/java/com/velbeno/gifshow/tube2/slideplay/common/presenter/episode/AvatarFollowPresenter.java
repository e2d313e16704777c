/*
 * Shows the avatar of the bound photo's user at middle head size; a tap logs the click and opens
 * that user's profile.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;

public class AvatarFollowPresenter extends PresenterV2 {
  QPhoto photo;
  PhotoDetailActivity.PhotoDetailParam detailParam;
  KwaiImageView avatarView;

  @Override
  protected final void onCreate() {
    super.onCreate();

    // Looked up once per presenter in onCreate, and reused by onBind for each photo.
    avatarView =
        getRootView().findViewById(TubeResources.IdResources.slide_play_right_follow_avatar_view);
  }

  @Override
  protected final void onBind() {
    super.onBind();

    ImageBinder.bindUserAvatar(avatarView, photo.getUser(), HeadImageSize.MIDDLE);

    // Each bind replaces the listener, and the lambda reads the photo field at tap time, so a tap
    // uses the photo of the latest bind.
    avatarView.setOnClickListener(view -> onAvatarClick(view));
  }

  private void onAvatarClick(View view) {
    // click profile
    TubeDetailLogger.logClickAvatar(photo);
    UserProfileActivity.Launcher.launch(getActivity(), photo.getUserId());
  }
}
