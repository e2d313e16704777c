/*
 * Keeps a process-wide map from a class to the FieldInjector for objects of that class; the map is
 * filled on a background thread and read through getInjector. startInit sets initStarted and
 * starts a thread running registerInjectors, which puts every entry into the shared injectors map
 * and then releases initGate. Once startInit has run, getInjector waits on that gate, then looks
 * the class up and falls back to noOpInjector, so callers never get null. startInit has to come
 * before the first getInjector that needs the full table; earlier lookups don't wait and see only
 * what register has already stored.
 */
package com.smile.gifshow.annotation.injector;

import com.google.common.base.Optional;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentFramePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentFramePresenterInjector;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentLabelsPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentLabelsPresenterInjector;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentLikePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentLikePresenterInjector;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentMoreHotInjector;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentNameBinder;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentNamePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentSelectionBinder;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentSelectionPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentSendFailBinder;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentSendFailPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentFoldPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentDetailPresenterInjector;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentMorePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentMorePresenter2;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentMorePresenterInjector;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentMorePresenterInjector2;
import com.velbeno.gifshow.tube2.slideplay.comment2.VerticalLinePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.VerticalLinePresenterInjector;
import com.velbeno.gifshow.tube2.slideplay.business.comments.TubeCommentBigMarqueePresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailLoadPresenter;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailLoadPresenterInjector;

import java.util.HashMap;
import java.util.Map;

public final class PresenterInjector {
  /**
   * Returned for any class with no entry or a null entry, so a missing injector costs nothing and
   * throws nothing.
   */
  private static final FieldInjector noOpInjector = new FieldInjector() {
    // Empty body: a target whose class has no entry is left as it was by reset.
    @Override
    public final void reset(Object target) {
    }

    // Empty body: both arguments are ignored, a null object included, so a lookup miss never fails
    // here.
    @Override
    public final void inject(Object target, Object object) {
    }
  };

  /**
   * Opened by registerInjectors after its last register call; every getInjector caller that
   * arrives after startInit waits on it until then.
   */
  private static InitGate initGate = new InitGate();
  /**
   * Set by startInit and never cleared. While it is false, getInjector skips the gate and reads
   * the map as it stands, which is empty unless register was called directly.
   */
  private static volatile boolean initStarted = false;
  /**
   * Keyed by the exact Class object, so looking up a subclass or an outer class does not match an
   * entry made for another class. Each value is a single injector instance, shared by every target
   * of that class.
   */
  private static final Map<Class, FieldInjector> injectors = new HashMap();

  /**
   * Stores or replaces the injector for a class. HashMap.put overwrites, so registering the same
   * class twice keeps the later injector. It is public, so entries can also be added outside
   * registerInjectors, and it does no waiting of its own.
   */
  public static void register(Class clazz, FieldInjector injector) {
    injectors.put(clazz, injector);
  }

  /**
   * Returns the injector for exactly clazz and never null. Example: after init,
   * getInjector(ErrorTipsPresenter.class) returns the one ErrorTipsPresenterInjector stored at
   * startup, while a class with no entry, or with a null value, gets noOpInjector.
   */
  public static FieldInjector getInjector(Class clazz) {
    // Waits until the background registration has finished.
    if (initStarted) {
      // Once the gate is open, this returns at once, so only calls made during registration pay
      // the wait.
      initGate.awaitRelease();
    }
    // Optional.fromNullable turns a missing key or null value into absent, and or swaps in
    // noOpInjector, so a map miss never reaches the caller as null.
    return Optional.fromNullable(injectors.get(clazz))
            .or(noOpInjector);
  }

  /**
   * Returns immediately and leaves registration to a new thread.
   */
  public static void startInit() {
    // Set before the thread starts, so a getInjector made right after this call, even on the same
    // thread, already waits on the gate instead of reading a half-filled map.
    initStarted = true;
    // Each call starts its own thread; no registration work runs on the calling thread.
    new Thread(() -> registerInjectors(), "mvp_injector_init_thr").start();
  }

  /**
   * Runs on the init thread. It inserts every class-to-injector pair in sequence and opens
   * initGate only at the end, so callers that were waiting resume with the whole table in place.
   */
  private static void registerInjectors() {
    // Keys and injectors are written either fully qualified or by imported simple name, as below;
    // both forms denote the same Class, so they register identically.
    register(com.velbeno.gifshow.recycler.presenter.RefreshPresenter.class,
            new com.velbeno.gifshow.recycler.presenter.RefreshPresenterBinder());
    register(com.velbeno.gifshow.recycler.presenter.LoadMorePresenter.class,
            new com.velbeno.gifshow.recycler.presenter.LoadMorePresenterBinder());
    register(com.velbeno.plugin.emotion.panel.EmotionPanelPresenter.class,
            new com.velbeno.plugin.emotion.panel.EmotionPanelBinder());
    // This EpisodeItemPresenter and FeedEpisodePresenter.EpisodeItemPresenter below share a simple
    // name but are different Class objects, so they take two separate keys and don't overwrite
    // each other.
    register(com.velbeno.gifshow.tube2.episode.EpisodeItemPresenter.class,
            new com.velbeno.gifshow.tube2.episode.VideoItemInjector());
    register(com.velbeno.gifshow.tube2.follow.TubeCardPresenter.class,
            new com.velbeno.gifshow.tube2.follow.TubeCardPresenterInjector());
    register(com.velbeno.gifshow.tube2.follow.TubeCardPresenter2.class,
            new com.velbeno.gifshow.tube2.follow.TubeCardPresenter2Injector());
    // Any FieldInjector implementation can be the value, whatever its class is called, as with the
    // FieldBinder types here and the Binder types further down.
    register(com.velbeno.gifshow.tube2.message.MessageLabelPresenter.class,
            new com.velbeno.gifshow.tube2.message.TitleFieldBinder());
    register(com.velbeno.gifshow.tube2.message.NotifyMessageItem.class,
            new com.velbeno.gifshow.tube2.message.NotifyViewFieldBinder());
    register(com.velbeno.gifshow.tube2.profile.history.TubeInfoHolder.class,
            new com.velbeno.gifshow.tube2.profile.history.TubeInfoInjector());
    register(com.velbeno.gifshow.tube2.profile.model.TubeItemPresenter.class,
            new com.velbeno.gifshow.tube2.profile.model.ModelInjector());
    register(com.velbeno.gifshow.tube2.profile.me.MeProfilePresenter.class,
            new com.velbeno.gifshow.tube2.profile.me.MeProfileInjector());
    register(com.velbeno.gifshow.tube2.profile.me.ProfileTitleHolder.class,
            new com.velbeno.gifshow.tube2.profile.me.MeViewModelInjector());
    register(com.velbeno.gifshow.tube2.profile.user.FollowEditPresenter.class,
            new com.velbeno.gifshow.tube2.profile.user.UserProfileInjector());
    register(com.velbeno.gifshow.tube2.profile.user.ProfileInfoPresenter.class,
            new com.velbeno.gifshow.tube2.profile.user.UserViewModelInjector());
    register(com.velbeno.gifshow.tube2.search.history.SearchHistoryPresenter.class,
            new com.velbeno.gifshow.tube2.search.history.SearchHistoryPresenterInjector());
    register(com.velbeno.gifshow.tube2.series.SeriesInfoCardView.class,
            new com.velbeno.gifshow.tube2.series.SeriesInfoCardViewInjector());
    register(com.velbeno.gifshow.tube2.series.TubeSeriesHeaderPresenter.class,
            new com.velbeno.gifshow.tube2.series.SeriesHeaderInjector());
    register(com.velbeno.gifshow.tube2.series.EpisodeListPresenter.class,
            new com.velbeno.gifshow.tube2.series.SeriesItemInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.BigMarqueeAvatarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.BigMarqueeAvatarInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentAvatarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentAvatarInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentCaptionPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentCaptionInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentUserNamePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentUserNameInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.marquee.TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.marquee.MarqueeItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.TubeLocationLabelPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.TubeLocationLabelPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.TubeCommentSubMoreTextPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.TubeCommentSubMoreTextPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.global.presenter.TubePlayBigMarqueeUserInfoPositionPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.global.presenter.TubePlayBigMarqueeUserInfoPositionPresenterBinder());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentAuthorTagPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentPhotoPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.AuthorPraisePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.AuthorPraisePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.AvatarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentActionPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentClickPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentClickPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentTextPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentTextInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentDividerPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentDividerInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentFollowPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentFollowInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentMoreHotPresenter.class, new CommentMoreHotInjector());
    // SubCommentMorePresenter2 and SubCommentMorePresenter, further down this group, are distinct
    // keys with distinct injectors, so their order here has no effect.
    register(SubCommentMorePresenter2.class, new SubCommentMorePresenterInjector2());
    register(CommentFramePresenter.class, new CommentFramePresenterInjector());
    register(CommentLabelsPresenter.class, new CommentLabelsPresenterInjector());
    register(CommentLikePresenter.class, new CommentLikePresenterInjector());
    // The three Binder values here are stored exactly like the Injector-named ones, and
    // getInjector hands them back typed only as FieldInjector.
    register(CommentNamePresenter.class, new CommentNameBinder());
    register(CommentSelectionPresenter.class, new CommentSelectionBinder());
    register(CommentSendFailPresenter.class, new CommentSendFailBinder());
    register(SubCommentFoldPresenter.class, new CommentDetailPresenterInjector());
    register(SubCommentMorePresenter.class, new SubCommentMorePresenterInjector());
    register(VerticalLinePresenter.class, new VerticalLinePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen.TubeDetailExtraPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailExtraPresenterInjector());
    register(TubeDetailLoadPresenter.class, new TubeDetailLoadPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailSwipePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailSwipePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailUserInfoPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailUserInfoPresenterInjector());
    register(TubeCommentBigMarqueePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.business.comments.TubeCommentBigMarqueePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.CommentsPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.CommentsPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSwipeBackPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSwipeBackInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch.ShareWatchPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch.ShareWatchInjector());
    // This LikePresenter is separate from the FeedLikePresenter and PhotoLikePresenter registered
    // elsewhere in this method; each class gets only its own injector.
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenterInjector());
    // Each of the six texture presenter classes below has its own key and its own injector
    // instance.
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenterInjector());
    register(com.velbeno.plugin.emotion.presenter.EditorPresenter.class,
            new com.velbeno.plugin.emotion.presenter.EditorPresenterInjector());
    register(com.velbeno.plugin.emotion.presenter.EmotionPresenter.class,
            new com.velbeno.plugin.emotion.presenter.EmotionPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.EpisodeButtonPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.EpisodeInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.ForwardButtonPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.DetailPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.feed.FeedRecyclerPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.feed.FeedRecyclerInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.feed.FeedScrollPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.feed.FeedScrollInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.AtlasImagePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasModelInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasPresenter2.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasTapInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePreloadPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePreloadPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubeLastSeenPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayViewInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubeAutoPlayPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubeAutoPlayPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayControlPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayControlInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TubeAutoNextPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TubeAutoNextPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePosterPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePosterPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePauseSnapshotPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePauseSnapshotPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TubeTextureCoverPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TubeTextureCoverPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSurfacePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSurfacePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentUserNamePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentUserNamePresenterInjector());

    // Must stay the last statement: blocked getInjector callers resume here, and a register placed
    // after it could be missed by them, giving noOpInjector for that class.
    initGate.release();
  }
}
