/*
 * Shows the comment author's avatar and opens a user profile when it is tapped. The avatar is
 * loaded at small size on each bind. Taps on the optional wrapper are passed to the avatar with
 * performClick, so both paths end in onAvatarClick.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.feed.FeedImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.utility.plugin.PluginManager;

public class MarqueeAuthorPresenter
  extends PresenterV2
{
  QComment mComment;
  PhotoDetailActivity.PhotoDetailParam mPhotoDetailParam;
  private KwaiImageView mAvatarView;
  @Nullable
  private View mAvatarWrapper;
  
  @Override
  protected final void onCreate()
  {
    super.onCreate();
    View rootView = getRootView();
    this.mAvatarView = ((KwaiImageView)rootView.findViewById(DetailResources.IdRes.avatar));
    this.mAvatarWrapper = rootView.findViewById(DetailResources.IdRes.avatar_wrapper);
    // The avatar view is expected to exist; only the wrapper is null-checked.
    this.mAvatarView.setOnClickListener(view -> onAvatarClick(view));
    if (this.mAvatarWrapper != null) {
      this.mAvatarWrapper.setOnClickListener(view -> onAvatarWrapperClick(view));
    }
  }
  
  private void onAvatarWrapperClick(View view)
  {
    this.mAvatarView.performClick();
  }
  
  @Override
  protected final void onBind()
  {
    super.onBind();
    // The avatar comes from the comment's user and is reloaded on every bind.
    FeedImageBinder.bindUserAvatar(this.mAvatarView, this.mComment.getUser(), HeadImageSize.SMALL);
  }
  
  private void onAvatarClick(View view)
  {
    // Opens the profile for the user id of mPhotoDetailParam's photo, read at tap time.
    PluginManager.get(RequestTube2Plugin.class).startUserProfileActivity(getActivity(), this.mPhotoDetailParam.mPhoto.getUserId());
  }
}
