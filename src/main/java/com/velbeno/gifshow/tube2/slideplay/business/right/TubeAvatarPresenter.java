/*
 * Loads the photo author's avatar at the middle head size into the right-hand avatar view when
 * bound, and attaches a click listener built from this presenter.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.tube2.R;

public class TubeAvatarPresenter extends PresenterV2 {

  @BindView(R.id.slide_play_right_follow_avatar_view)
  KwaiImageView mRightFollowAvatar;
  QPhoto photo;
  PhotoDetailActivity.PhotoDetailParam detailParam;

  @Override
  protected final void onBind() {
    super.onBind();
    ImageBinder.bindUserAvatar(mRightFollowAvatar, photo.getUser(), HeadImageSize.MIDDLE);
    // A new listener replaces the old one on every bind, so rebinding with another photo leaves
    // only one handler on the view.
    mRightFollowAvatar.setOnClickListener(new TubeAvatarClickListener(this));
  }
}
