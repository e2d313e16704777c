/*
 * Assembles the presenter tree for a random-look item. The constructor only adds 24 children, so
 * the order of the add calls is the only order this class fixes. Several children get their values
 * from binders in this package: RandomLookTubePresenter needs a DetailController and a QPhoto,
 * RandomLookGuidePresenter needs a PhotoDetailParam, and RandomLookRefreshPresenter uses the
 * attach-listener list in both onBind and onUnbind. A source used to inject this tree has to
 * provide those values.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.slideplay.common.presenter.ChangeScreenVisiblePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentListPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentPanelPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.CommentCountPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.ForwardButtonPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightFollowAvatarPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightSlidePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.SlidePlayLikePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.watched.WatchedPhotoPresenter;
import com.velbeno.gifshow.details.slideplay.tube.PhotoFollowGuide;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeFramePresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeLoadingPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePlayControlPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureAspectPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureCoverPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TexturePosterPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureSizePresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureSurfacePresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureTouchPresenter;

public final class RandomLookRootPresenter extends PresenterV2 {
  public RandomLookRootPresenter() {
    this.add(new TextureAspectPresenter());
    this.add(new TextureSurfacePresenter());
    this.add(new TextureSizePresenter());
    this.add(new TexturePosterPresenter());
    this.add(new TextureCoverPresenter());
    this.add(new TextureTouchPresenter());
    this.add(new TubeFramePresenter());
    this.add(new TubeLoadingPresenter());
    this.add(new WatchedPhotoPresenter());
    this.add(new ChangeScreenVisiblePresenter());
    this.add(new CommentPanelPresenter());
    this.add(new CommentListPresenter());
    this.add(new TubeCommentBigMarqueePresenter());
    this.add(new RightFollowAvatarPresenter());
    this.add(new RightSlidePresenter());
    this.add(new CommentCountPresenter());
    this.add(new SlidePlayLikePresenter());
    this.add(new ForwardButtonPresenter());
    // Filled by RandomLookPlayBinder, which reads the clear-screen holder by name along with a
    // DetailController and a QPhoto.
    this.add(new RandomLookTubePresenter());
    this.add(new TubePlayControlPresenter());
    this.add(new PhotoFollowGuide());
    // Adds its listener in onBind only while the guide flag is unset and the other preference
    // checks pass; once the flag is set, later binds skip registration.
    this.add(new RandomLookGuidePresenter());
    // RandomLookPresenter requires DetailController, QPhoto, PhotoDetailParam and TubePlayViewPager
    // in the source, or injection throws.
    this.add(new RandomLookPresenter());
    // Added last. Its listener goes into the list read under "DETAIL_ATTACH_LISTENERS", the same
    // named entry that RandomLookGuidePresenter and RandomLookPresenter receive from their
    // binders.
    this.add(new RandomLookRefreshPresenter());
  }
}
