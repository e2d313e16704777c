/*
 * Loads the comment author's avatar at middle size into the big marquee avatar view on every bind.
 * The view is looked up once in onCreate, and no click handling is attached.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.feed.FeedImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;

public class MarqueeAvatarPresenter
  extends PresenterV2
{
  QComment mComment;
  private KwaiImageView mAvatarView;
  
  @Override
  protected final void onCreate()
  {
    super.onCreate();
    this.mAvatarView = ((KwaiImageView)getRootView().findViewById(DetailResources.IdRes.slide_play_big_marquee_avatar));
  }
  
  @Override
  protected final void onBind()
  {
    super.onBind();
    FeedImageBinder.bindUserAvatar(this.mAvatarView, this.mComment.getUser(), HeadImageSize.MIDDLE);
  }
}
