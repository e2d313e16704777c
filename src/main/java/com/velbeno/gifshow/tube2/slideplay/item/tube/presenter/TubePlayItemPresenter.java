/*
 * Builds the presenter tree for one tube play item by adding child presenters to this PresenterV2
 * in a fixed sequence. It holds no state and adds no behavior of its own: texture and surface
 * handling, preloading, auto-play, clear-screen, comments, side buttons, play controls, info,
 * last-seen, side list and panels each come from a child. The constructor is the only place the
 * tree is shaped.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen.ClearScreenPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.CommentsPresenter;
import com.velbeno.gifshow.tube2.slideplay.business.comments.TubeCommentBigMarqueePresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.EpisodeButtonPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.ForwardButtonPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPagerPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.PanelPresenters;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch.ShareWatchPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeCommonPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.info.TubeInfoPresenter;
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePauseSnapshotPresenter;
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePosterPresenter;
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenter;
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSurfacePresenter;
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TubeAutoNextPresenter;
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TubeTextureCoverPresenter;

/**
 * Holds no fields and overrides no lifecycle methods; all work is done by the children built in
 * the constructor.
 */
public final class TubePlayItemPresenter extends PresenterV2 {
  /**
   * Each instance creates its own children, so no child presenter is shared between two play
   * items.
   */
  public TubePlayItemPresenter() {
    // Children are added in this exact sequence; anything that relies on the order PresenterV2
    // runs its children in rests on it, so reorder with care.
    add(new TubeTextureCoverPresenter());
    add(new TextureSurfacePresenter());
    add(new TubeAutoNextPresenter());
    add(new TexturePauseSnapshotPresenter());
    add(new TextureSizePresenter());
    add(new TexturePosterPresenter());
    add(new TubePreloadPresenter());
    add(new TubeAutoPlayPresenter());
    add(new ClearScreenPresenter());
    add(new ShareWatchPresenter());
    add(new TubeCommonPresenter());
    add(new TubeCommentPresenter());
    add(new CommentsPresenter());
    add(new TubeCommentBigMarqueePresenter());
    add(new AvatarFollowPresenter());
    add(new SlidePlayPagerPresenter());
    add(new CommentCountPresenter());
    add(new LikePresenter());
    add(new ForwardButtonPresenter());
    add(new EpisodeButtonPresenter());
    // TubePlayControlInjector fills this child's fields and throws if no DetailController or
    // QPhoto can be found, so the context this tree is bound with must provide both.
    add(new TubePlayControlPresenter());
    add(new TubeInfoPresenter());
    // TubePlayViewInjector fills this child and requires a QPhoto, a PhotoDetailParam and a
    // TubePlayViewPager from the same context.
    add(new TubeLastSeenPresenter());
    add(new SideListPresenter());
    add(new PanelPresenters());
  }
}
