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
import com.velbeno.gifshow.recycler.presenter.ErrorTipsPresenter;
import com.velbeno.gifshow.recycler.presenter.ErrorTipsPresenterInjector;
import com.velbeno.gifshow.recycler.presenter.LoadingTipsPresenter;
import com.velbeno.gifshow.recycler.presenter.LoadingTipsPresenterInjector;
import com.velbeno.gifshow.tube2.feed.presenter.FeedEpisodeItemPresenterInjector;
import com.velbeno.gifshow.tube2.feed.presenter.FeedEpisodePresenter;
import com.velbeno.gifshow.tube2.feed.presenter.FeedEpisodePresenterInjector;
import com.velbeno.gifshow.tube2.feed.presenter.FeedLogPresenter;
import com.velbeno.gifshow.tube2.feed.presenter.FeedLogPresenterInjector;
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
import com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenter;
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
  private static boolean initStarted = false;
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
    return (FieldInjector) Optional.fromNullable(injectors.get(clazz))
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
    register(com.velbeno.gifshow.recycler.presenter.EmptyTipsPresenter.class,
            new com.velbeno.gifshow.recycler.presenter.EmptyTipsPresenterInjector());
    // Each injector is created once here and is returned to every later lookup of its class for
    // the life of the process, unless register replaces it.
    register(ErrorTipsPresenter.class, new ErrorTipsPresenterInjector());
    register(LoadingTipsPresenter.class, new LoadingTipsPresenterInjector());
    // A nested class is its own key: this entry serves SearchHistoryAdapter.ItemPresenter only,
    // and a lookup of SearchHistoryAdapter itself would get the no-op.
    register(com.velbeno.gifshow.widget.search.SearchHistoryAdapter.ItemPresenter.class,
            new com.velbeno.gifshow.widget.search.SearchHistoryItemPresenterInjector());
    register(com.velbeno.plugin.emotion.presenter.EmotionPackagePresenter.class,
            new com.velbeno.plugin.emotion.presenter.EmotionPackagePresenterInjector());
    register(com.velbeno.plugin.emotion.presenter.EmotionItemPresenter.class,
            new com.velbeno.plugin.emotion.presenter.EmotionItemPresenterInjector());
    register(com.velbeno.plugin.emotion.presenter.EmotionTabPresenter.class,
            new com.velbeno.plugin.emotion.presenter.EmotionTabPresenterInjector());
    register(com.velbeno.plugin.emotion.panel.EmotionPanelPresenter.class,
            new com.velbeno.plugin.emotion.panel.EmotionPanelBinder());
    // This EpisodeItemPresenter and FeedEpisodePresenter.EpisodeItemPresenter below share a simple
    // name but are different Class objects, so they take two separate keys and don't overwrite
    // each other.
    register(com.velbeno.gifshow.tube2.episode.EpisodeItemPresenter.class,
            new com.velbeno.gifshow.tube2.episode.VideoItemInjector());
    register(com.velbeno.gifshow.tube2.feed.presenter.FeedCardPresenter.class,
            new com.velbeno.gifshow.tube2.feed.presenter.FeedCardPresenterInjector());
    // The outer FeedCardPresenter and its nested CoverPresenter and TitlePresenter each need their
    // own entry; one registration does not cover the others.
    register(com.velbeno.gifshow.tube2.feed.presenter.FeedCardPresenter.CoverPresenter.class,
            new com.velbeno.gifshow.tube2.feed.presenter.FeedCardCoverPresenterInjector());
    register(com.velbeno.gifshow.tube2.feed.presenter.FeedCardPresenter.TitlePresenter.class,
            new com.velbeno.gifshow.tube2.feed.presenter.FeedCardTitlePresenterInjector());
    register(com.velbeno.gifshow.tube2.feed.presenter.FeedClickPresenter.class,
            new com.velbeno.gifshow.tube2.feed.presenter.FeedClickPresenterInjector());
    register(com.velbeno.gifshow.tube2.feed.presenter.FeedLikePresenter.class,
            new com.velbeno.gifshow.tube2.feed.presenter.FeedLikePresenterInjector());
    register(com.velbeno.gifshow.tube2.feed.presenter.FeedAuthorPresenter.class,
            new com.velbeno.gifshow.tube2.feed.presenter.FeedAuthorPresenterInjector());
    register(com.velbeno.gifshow.tube2.feed.presenter.FeedTagPresenter.class,
            new com.velbeno.gifshow.tube2.feed.presenter.FeedTagPresenterInjector());
    register(FeedEpisodePresenter.class, new FeedEpisodePresenterInjector());
    // The nested EpisodeItemPresenter is keyed apart from its outer FeedEpisodePresenter on the
    // line above, each with its own injector instance.
    register(FeedEpisodePresenter.EpisodeItemPresenter.class, new FeedEpisodeItemPresenterInjector());
    register(FeedLogPresenter.class, new FeedLogPresenterInjector());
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
    register(com.velbeno.gifshow.tube2.profile.base.TagNameHolder.class,
            new com.velbeno.gifshow.tube2.profile.base.TagNameInjector());
    register(com.velbeno.gifshow.tube2.profile.follower.FollowerHolder.class,
            new com.velbeno.gifshow.tube2.profile.follower.FollowerUserInjector());
    // FollowerHolder and FollowerUserTarget come from the same package but are separate keys, each
    // with its own injector instance.
    register(com.velbeno.gifshow.tube2.profile.follower.FollowerUserTarget.class,
            new com.velbeno.gifshow.tube2.profile.follower.FollowerUserFieldInjector());
    register(com.velbeno.gifshow.tube2.profile.following.FollowingHolder.class,
            new com.velbeno.gifshow.tube2.profile.following.FollowingUserInjector());
    register(com.velbeno.gifshow.tube2.profile.history.TubeInfoHolder.class,
            new com.velbeno.gifshow.tube2.profile.history.TubeInfoInjector());
    register(com.velbeno.gifshow.tube2.profile.me.MeProfilePresenter.class,
            new com.velbeno.gifshow.tube2.profile.me.MeProfileInjector());
    // Keys are not limited to presenters: register takes any Class, and this adapter, like
    // SeriesInfoCardView below, is looked up the same way.
    register(com.velbeno.gifshow.tube2.profile.me.ProfileSettingAdapter.class,
            new com.velbeno.gifshow.tube2.profile.me.MeFragmentManagerInjector());
    register(com.velbeno.gifshow.tube2.profile.me.ProfileTitleHolder.class,
            new com.velbeno.gifshow.tube2.profile.me.MeViewModelInjector());
    register(com.velbeno.gifshow.tube2.profile.model.TubeItemPresenter.class,
            new com.velbeno.gifshow.tube2.profile.model.ModelInjector());
    register(com.velbeno.gifshow.tube2.profile.user.FollowEditPresenter.class,
            new com.velbeno.gifshow.tube2.profile.user.UserProfileInjector());
    register(com.velbeno.gifshow.tube2.profile.user.ProfileInfoPresenter.class,
            new com.velbeno.gifshow.tube2.profile.user.UserViewModelInjector());
    register(com.velbeno.gifshow.tube2.rank.RankTubeItemPresenter.class,
            new com.velbeno.gifshow.tube2.rank.RankTubeFeedItemInjector());
    register(com.velbeno.gifshow.tube2.rank.RankNumberPresenter.class,
            new com.velbeno.gifshow.tube2.rank.RankAdapterPositionInjector());
    register(com.velbeno.gifshow.tube2.rank.v2.RankItemPresenter.class,
            new com.velbeno.gifshow.tube2.rank.v2.RankItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.search.SearchItemPresenter.class,
            new com.velbeno.gifshow.tube2.search.SearchItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.search.history.SearchHistoryPresenter.class,
            new com.velbeno.gifshow.tube2.search.history.SearchHistoryPresenterInjector());
    register(com.velbeno.gifshow.tube2.search.history.SearchHistoryClearPresenter.class,
            new com.velbeno.gifshow.tube2.search.history.SearchHistoryClearPresenterInjector());
    register(com.velbeno.gifshow.tube2.search.suggest.SearchSuggestPresenter.class,
            new com.velbeno.gifshow.tube2.search.suggest.SearchSuggestPresenterInjector());
    register(com.velbeno.gifshow.tube2.series.SeriesItemPresenter.class,
            new com.velbeno.gifshow.tube2.series.SeriesItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.series.SeriesInfoCardView.class,
            new com.velbeno.gifshow.tube2.series.SeriesInfoCardViewInjector());
    register(com.velbeno.gifshow.tube2.series.SeriesEpisodePresenter.class,
            new com.velbeno.gifshow.tube2.series.SeriesEpisodePresenterInjector());
    register(com.velbeno.gifshow.tube2.series.TubeSeriesHeaderPresenter.class,
            new com.velbeno.gifshow.tube2.series.SeriesHeaderInjector());
    register(com.velbeno.gifshow.tube2.series.SeriesTitlePresenter.class,
            new com.velbeno.gifshow.tube2.series.SeriesTitlePresenterInjector());
    register(com.velbeno.gifshow.tube2.series.EpisodeListPresenter.class,
            new com.velbeno.gifshow.tube2.series.SeriesItemInjector());
    register(com.velbeno.gifshow.tube2.share.ShareDialog.ItemAdapter.ItemPresenter.class,
            new com.velbeno.gifshow.tube2.share.ShareItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.BigMarqueeAvatarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.BigMarqueeAvatarInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentAvatarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentAvatarInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentCaptionPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentCaptionInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.CommentAuthorTagPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.CommentPhotoPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment2.AuthorPraisePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment2.AuthorPraisePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.comment.list.SubCommentUserNamePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.comment.list.SubCommentUserNamePresenterInjector());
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
    // Keyed by the nested SlidePlayPager.PagePresenter; looking up SlidePlayPager itself does not
    // reach this entry.
    register(com.velbeno.gifshow.tube2.slideplay.common.SlidePlayPager.PagePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.SlidePlayPagePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen.TubeDetailExtraPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailExtraPresenterInjector());
    register(TubeDetailLoadPresenter.class, new TubeDetailLoadPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailSwipePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailSwipePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailUserInfoPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailUserInfoPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailLogPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailLogPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.header.TubeDetailHeaderPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.header.TubeDetailHeaderPresenterInjector());
    register(TubeCommentBigMarqueePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.CommentsPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.CommentsPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSwipeBackPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSwipeBackInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.progress.TubeProgressPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.progress.TubeProgressPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.progress.TubeSeekBarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.progress.TubeSeekBarPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch.ShareWatchPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch.ShareWatchInjector());
    // This LikePresenter is separate from the FeedLikePresenter and PhotoLikePresenter registered
    // elsewhere in this method; each class gets only its own injector.
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.action.CollectPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.action.CollectPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.action.DownloadPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.action.DownloadPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.action.ActionSharePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.action.ActionSharePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.action.ActionCommentPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.action.ActionCommentPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.action.ActionMorePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.action.ActionMorePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.bottom.BottomBarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.bottom.BottomBarPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.common.presenter.bottom.BottomEpisodePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.common.presenter.bottom.BottomEpisodePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.base.SlideItemPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.base.SlideItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.base.SlideItemLogPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.base.SlideItemLogPresenterInjector());
    register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.PhotoCoverPresenter.class,
            new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.PhotoCoverPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoPlayPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoPlayPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoAtlasPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoAtlasPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoLabelPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoLabelPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoLikePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoLikePresenterInjector());
    // Each long-atlas class has its own entry; a lookup for one never falls through to another.
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasDetailInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasItemPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasScrollPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasScrollPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayerControlPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayerControlPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubeCoverPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubeCoverPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubeProgressBarPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubeProgressBarPresenterInjector());
    // Each of the six texture presenter classes below has its own key and its own injector
    // instance.
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureViewPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureViewPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePlayPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TexturePlayPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureCoverPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureCoverPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureLoadingPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureLoadingPresenterInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureErrorPresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureErrorPresenterInjector());
    register(com.velbeno.gifshow.tube2.subject.SubjectItemPresenter.class,
            new com.velbeno.gifshow.tube2.subject.SubjectItemPresenterInjector());
    register(com.velbeno.gifshow.tube2.subject.history.HistoryItemPresenter.class,
            new com.velbeno.gifshow.tube2.subject.history.HistoryItemPresenterInjector());
    // HistoryItemPresenter.CoverPresenter and FeedCardPresenter.CoverPresenter are distinct nested
    // classes, so both entries coexist.
    register(com.velbeno.gifshow.tube2.subject.history.HistoryItemPresenter.CoverPresenter.class,
            new com.velbeno.gifshow.tube2.subject.history.HistoryCoverPresenterInjector());
    // Generated injectors that no entry listed before, so they never ran.
    register(com.velbeno.plugin.emotion.presenter.EmojiPagePresenter.class,
            new com.velbeno.plugin.emotion.presenter.EmojiPagePresenterInjector());
    register(com.velbeno.plugin.emotion.presenter.EditorPresenter.class,
            new com.velbeno.plugin.emotion.presenter.EditorPresenterInjector());
    register(com.velbeno.plugin.emotion.presenter.EmojiPresenter.class,
            new com.velbeno.plugin.emotion.presenter.EmojiPresenterInjector());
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
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasPresenter2.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasTapInjector());
    register(com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.AtlasImagePresenter.class,
            new com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasModelInjector());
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
