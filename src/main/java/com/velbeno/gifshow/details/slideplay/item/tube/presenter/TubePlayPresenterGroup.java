/*
 * Builds the presenter set for a tube play item. The constructor creates every child and registers
 * it with add, and this class holds no other state. Children are added in a fixed sequence: six
 * texture presenters, then header and footer, then guide, watched-photo and screen-visibility
 * presenters, then comments, the right-hand column, episode and playback controls, and finally
 * bottom, last-seen, anthology, a nested PresenterGroup and PhotoFollowGuide. Adding a presenter
 * here makes it part of every tube item built from this group.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.slideplay.common.presenter.ChangeScreenVisiblePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.bottom.BottomContainerPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.tube2.PresenterGroup;
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentPanelPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentListPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.guide.GuidePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.CommentCountPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.ForwardButtonPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightFollowAvatarPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightPhotoPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.SlidePlayLikePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeAnthologyPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodeButtonPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.watched.WatchedPhotoPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureBackgroundPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureCoverPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureLoadingPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureMaskPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TexturePosterPresenter;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureSurfacePresenter;
import com.velbeno.gifshow.details.slideplay.tube.PhotoFollowGuide;

/**
 * 追剧场景的presenter
 */
public final class TubePlayPresenterGroup extends PresenterV2 {

  public TubePlayPresenterGroup() {
    // The six texture presenters are registered before any overlay presenter, so they come first
    // in the child list.
    add(new TextureBackgroundPresenter());
    add(new TextureSurfacePresenter());
    add(new TextureLoadingPresenter());
    add(new TexturePosterPresenter());
    add(new TextureCoverPresenter());
    add(new TextureMaskPresenter());
    add(new TubeHeaderPresenter());
    add(new TubeFooterPresenter());
    add(new GuidePresenter());
    add(new WatchedPhotoPresenter());
    add(new ChangeScreenVisiblePresenter());
    add(new CommentPanelPresenter());
    add(new CommentListPresenter());
    add(new TubeCommentBigMarqueePresenter());
    add(new RightFollowAvatarPresenter());
    add(new RightPhotoPresenter());
    add(new CommentCountPresenter());
    add(new SlidePlayLikePresenter());
    add(new ForwardButtonPresenter());
    add(new TubeEpisodeButtonPresenter());
    // TubePlayControlPresenter drives playback controls, seeking and overlay dimming for the item.
    add(new TubePlayControlPresenter());
    add(new BottomContainerPresenter());
    add(new TubeLastSeenPresenter());
    add(new TubeAnthologyPresenter());
    // PresenterGroup is itself a grouping class, added as one child here.
    add(new PresenterGroup());
    add(new PhotoFollowGuide());
  }

}
