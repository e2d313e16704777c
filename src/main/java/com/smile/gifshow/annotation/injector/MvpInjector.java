package com.smile.gifshow.annotation.injector;

import com.google.common.base.Optional;
import com.velbeno.gifshow.details.slideplay.comment.avatar.ReplyNameInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.ReplyNamePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SelectionHighlightInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SelectionHighlightPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SendFailInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SendFailPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentFoldInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentFoldPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMoreTextInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMoreTextPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentLineInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentLinePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentMoreHotPresenterBinder;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMorePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMorePresenterBinder;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLongClickPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLongClickPresenterBinder;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLabelsPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLabelsPresenterBinder;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentExtraPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentExtraPresenterBinder;
import com.velbeno.gifshow.details.slideplay.comment.marquee.TubePlayFollowGuidePresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.SlideContainerPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenter;
import com.velbeno.gifshow.recycler.presenter.PageListTipsPresenter;
import com.velbeno.gifshow.recycler.presenter.PageListTipsPresenterBinder;
import com.velbeno.gifshow.recycler.presenter.RefreshPresenter;
import com.velbeno.gifshow.recycler.presenter.RefreshPresenterBinder;
import com.velbeno.gifshow.tube2.feed.presenter.ElementModelPositionInjector;
import com.velbeno.gifshow.tube2.feed.presenter.ExtraModelPositionInjector;
import com.velbeno.gifshow.tube2.feed.presenter.FeedCardModelPositionInjector;
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedRankPresenterV2;
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedRecommendPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry that maps a presenter or view class to the Injector that fills its annotated fields.
 * Lookups made after init() block until the background registration thread has finished, so
 * callers never see a half-filled map.
 */
public final class MvpInjector {

    /**
     * Opened exactly once, at the end of registerDefaults(). After that, getInjector() returns
     * without waiting.
     */
    private static InitLatch initGate = new InitLatch();
    /**
     * Neither volatile nor guarded by a lock. A thread that reads it as false skips the wait and
     * reads the HashMap directly. Before init() is called, lookups therefore never block.
     */
    private static boolean initStarted = false;

    // 用于缓存和注册所有 Injector
    private static final Map<Class, FieldInjector> injectors = new HashMap<>();
    /**
     * Fallback returned for any class with no registered Injector. Both methods do nothing, so
     * callers never have to null-check the result.
     */
    private static final Injector noOpHandler = new Injector() {

        @Override
        public final void reset(Object injectedObj) {

        }

        @Override
        public final void inject(Object injectedObj, Object targetObj) {

        }
    };

    /**
     * Writes straight into a plain HashMap with no lock. A second registration for the same class
     * replaces the first, and the last put wins. Registering on another thread while lookups run
     * is only ordered by InitLatch for the entries added inside registerDefaults().
     */
    public static void register(Class key, FieldInjector value) {
        injectors.put(key, value);
    }

    /**
     * Returns the Injector for the exact class key only; the lookup does not walk superclasses or
     * interfaces. A class with no entry, and a null key, get noOpHandler instead of null. Once
     * init() has run, this blocks until registerDefaults() finishes. If it is called on the thread
     * that runs registerDefaults() before markReady(), it would wait forever.
     */
    public static FieldInjector getInjector(Class key) {
        // Waiting only after init() means the synchronized block in awaitReady() also makes the
        // map writes from the init thread visible here.
        if (initStarted) {
            initGate.awaitReady();
        }
        // Optional.fromNullable(...).or(...) turns a missing entry into the no-op injector.
        return Optional.fromNullable(injectors.get(key)).or(noOpHandler);
    }

    /**
     * Sets the flag before starting the thread. Any getInjector() call made after this point waits
     * on the latch instead of reading a map that is still being filled. Calling init() twice would
     * start a second registration thread, which re-registers the same pairs and calls markReady()
     * again; the latch ignores the second call.
     */
    public static void init() {
        initStarted = true;
        // 开启线程真正进行 init 工作
        new Thread(() -> registerDefaults(), "mvp_injector_init_thr").start();
    }

    /**
     * 注册所有默认（内部管理）的 Injector
     * 注意，该方法中会打开 InitLatch，以通知其他调用方执行可继续；
     * 因此，如果该方法中有必须执行完成的事情，请放在该方法最后
     */
    private static void registerDefaults() {
// 注册根据注解生成的 Injector
        register(com.velbeno.gifshow.recycler.presenter.AdapterSyncPresenter.class, new com.velbeno.gifshow.recycler.presenter.AdapterSyncBinder());
        // Each line pairs the class that receives injection with its generated Injector. The key
        // must be the runtime class that callers pass to getInjector(), because lookup is by exact
        // class.
        register(com.velbeno.gifshow.recycler.presenter.LoadingPresenter.class, new com.velbeno.gifshow.recycler.presenter.LoadingPresenterBinder());
        register(com.velbeno.gifshow.recycler.presenter.LoadMorePresenter.class, new com.velbeno.gifshow.recycler.presenter.LoadMorePresenterBinder());
        register(RefreshPresenter.class, new RefreshPresenterBinder());
        register(PageListTipsPresenter.class, new PageListTipsPresenterBinder());
        register(com.velbeno.plugin.emotion.panel.EditorPresenter.class, new com.velbeno.plugin.emotion.panel.EditorInjector());
        register(com.velbeno.plugin.emotion.panel.EmojiPagePresenter.class, new com.velbeno.plugin.emotion.panel.EmojiPageInjector());
        register(com.velbeno.plugin.emotion.panel.EmojiItemPresenter.class, new com.velbeno.plugin.emotion.panel.EmojiItemInjector());
        register(com.velbeno.plugin.emotion.panel.EmotionPanelPresenter.class, new com.velbeno.plugin.emotion.panel.EmotionPanelBinder());
        register(com.velbeno.gifshow.tube2.episode.EpisodePageListPresenter.class, new com.velbeno.gifshow.tube2.episode.EpisodePageListInjector());
        // Keys in this block are the presenter classes and values are their field injectors; an
        // injector's name need not match its presenter's name.
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedAdminSubjectPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedModelPositionInjector());
        // Nested presenter classes get their own entries. They do not inherit the outer class's
        // Injector.
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedAdminSubjectPresenter.TubeFeedAdminMorePresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedModelTubeInfoInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedAdminSubjectPresenter.TubeFeedAdminNormalPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.TubeInfoPositionInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeBannerPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedBannerInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedChannelPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedElementModelInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedCardPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.ModelWrapperInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeHistoryPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.TubeInfoElementInjector());
        register(TubeFeedRankPresenterV2.class, new ElementModelPositionInjector());
        register(TubeFeedRankPresenterV2.RankItemPresenter.class, new FeedCardModelPositionInjector());
        register(TubeFeedRecommendPresenter.class, new ExtraModelPositionInjector());
        register(com.velbeno.gifshow.tube2.follow.FollowTubeItemPresenter.class, new com.velbeno.gifshow.tube2.follow.FollowTubeItemInjector());
        register(com.velbeno.gifshow.tube2.follow.FollowTabTubePresenter.class, new com.velbeno.gifshow.tube2.follow.FollowTabTubeInjector());
        register(com.velbeno.gifshow.tube2.message.MessageLabelPresenter.class, new com.velbeno.gifshow.tube2.message.TitleBinder());
        register(com.velbeno.gifshow.tube2.message.NotifyMessageItem.class, new com.velbeno.gifshow.tube2.message.MessageModelBinder());
        register(com.velbeno.gifshow.tube2.profile.base.ProfileTagViewHolder.class, new com.velbeno.gifshow.tube2.profile.base.TagNameBinder());
        register(com.velbeno.gifshow.tube2.profile.follower.FollowerUserPresenter.class, new com.velbeno.gifshow.tube2.profile.follower.FollowerUserBinder());
        register(com.velbeno.gifshow.tube2.profile.follower.FollowButtonPresenter.class, new com.velbeno.gifshow.tube2.profile.follower.FollowerPageUserBinder());
        register(com.velbeno.gifshow.tube2.profile.following.FollowStatusPresenter.class, new com.velbeno.gifshow.tube2.profile.following.FollowingUserBinder());
        register(com.velbeno.gifshow.tube2.profile.history.ProfileHistoryPresenter.class, new com.velbeno.gifshow.tube2.profile.history.TubeInfoBinder());
        register(com.velbeno.gifshow.tube2.profile.me.MeProfilePresenter.class, new com.velbeno.gifshow.tube2.profile.me.MeUserProfileViewModelBinder());
        register(com.velbeno.gifshow.tube2.profile.me.ProfileSettingAdapter.class, new com.velbeno.gifshow.tube2.profile.me.MeFragmentManagerBinder());
        register(com.velbeno.gifshow.tube2.profile.me.ProfileTitleFragment.class, new com.velbeno.gifshow.tube2.profile.me.MeProfileViewModelBinder());
        register(com.velbeno.gifshow.tube2.profile.model.UserTubeItemPresenter.class, new com.velbeno.gifshow.tube2.profile.model.TubeInfoModelBinder());
        register(com.velbeno.gifshow.tube2.profile.user.FollowPresenter.class, new com.velbeno.gifshow.tube2.profile.user.ProfileViewModelInjector());
        register(com.velbeno.gifshow.tube2.profile.user.UserProfileTitlePresenter.class, new com.velbeno.gifshow.tube2.profile.user.UserProfileViewModelInjector());
        register(com.velbeno.gifshow.tube2.rank.RankTubeItemPresenter.class, new com.velbeno.gifshow.tube2.rank.RankTubeFeedItemInjector());
        register(com.velbeno.gifshow.tube2.rank.RankNumberPresenter.class, new com.velbeno.gifshow.tube2.rank.RankAdapterPositionInjector());
        register(com.velbeno.gifshow.tube2.rank.v2.TubeRankViewHolder.class, new com.velbeno.gifshow.tube2.rank.v2.RankTubeInfoInjector());
        register(com.velbeno.gifshow.tube2.search.TubeSearchItemPresenter.class, new com.velbeno.gifshow.tube2.search.SearchTubeInfoInjector());
        register(com.velbeno.gifshow.tube2.search.history.TubeSearchHistoryPresenter.class, new com.velbeno.gifshow.tube2.search.history.SearchHistoryInjector());
        register(com.velbeno.gifshow.tube2.search.history.HotWordListView.class, new com.velbeno.gifshow.tube2.search.history.SearchHistoryClickListenerInjector());
        register(com.velbeno.gifshow.tube2.search.suggest.SuggestItemPresenter.class, new com.velbeno.gifshow.tube2.search.suggest.SearchSuggestInjector());
        register(com.velbeno.gifshow.tube2.series.EpisodeListPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesItemInjector());
        register(com.velbeno.gifshow.tube2.series.SeriesInfoPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesFeedInjector());
        register(com.velbeno.gifshow.tube2.series.SeriesAuthorPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesTitleInjector());
        register(com.velbeno.gifshow.tube2.series.TubeSeriesHeaderPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesHeaderInjector());
        register(com.velbeno.gifshow.tube2.series.SeriesPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesListInjector());
        register(com.velbeno.gifshow.tube2.series.adapter.SeriesFeedItemPresenter.class, new com.velbeno.gifshow.tube2.series.adapter.SeriesFeedItemInjector());
        register(com.velbeno.gifshow.tube2.share.TubeShareDialogFragment.TubeThirdShareAdapter.ShareItemPresenter.class, new com.velbeno.gifshow.tube2.share.ShareThirdPlatformInjector());
        register(com.velbeno.gifshow.tube2.subject.TubeSubjectCardPresenter.class, new com.velbeno.gifshow.tube2.subject.TubeSubjectCardInjector());
        register(com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryPresenter.class, new com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryInjector());
        register(com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryPresenter.TubeSubjectHistoryItemPresenter.class, new com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryItemInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeHeaderPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeHeaderPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeContentPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeContentPresenterInjector());
        register(TubePlayFollowGuidePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.TubePlayFollowGuidePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeFooterPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeFooterPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeTitlePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeTitlePresenterInjector());
        // Each nested presenter, such as this adapter item, is registered under its own nested
        // class key.
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.CommentMarqueeAdapter.MarqueeCommentPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeCommentBinder());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorTagPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentItemInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorPraisePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorPraiseInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.UserNamePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.UserNameInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.AvatarPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentHeaderPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentHeaderPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentTimePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentTimePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentSubPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentSubPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentFollowPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentFollowPresenterBinder());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentMoreHotPresenter.class, new CommentMoreHotPresenterBinder());
        register(SubCommentMorePresenter.class, new SubCommentMorePresenterBinder());
        register(CommentLongClickPresenter.class, new CommentLongClickPresenterBinder());
        register(CommentLabelsPresenter.class, new CommentLabelsPresenterBinder());
        register(CommentExtraPresenter.class, new CommentExtraPresenterBinder());
        register(ReplyNamePresenter.class, new ReplyNameInjector());
        register(SelectionHighlightPresenter.class, new SelectionHighlightInjector());
        register(SendFailPresenter.class, new SendFailInjector());
        register(SubCommentFoldPresenter.class, new SubCommentFoldInjector());
        register(SubCommentMoreTextPresenter.class, new SubCommentMoreTextInjector());
        register(SubCommentLinePresenter.class, new SubCommentLineInjector());
        register(com.velbeno.gifshow.details.slideplay.common.SideFeedAdapter.SideFeedItemPresenter.class, new com.velbeno.gifshow.details.slideplay.common.PhotoInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.FollowStatusPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.PhotoDetailParamInjectorA());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.HideViewsPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.PhotoDetailParamInjectorB());
        register(SlideContainerPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.SlideContainerPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.SlideOverlayPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.SlideOverlayPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.SlideHeaderPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.SlideHeaderPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.SlideFooterPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.SlideFooterPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.SlidePagePresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.SlidePagePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.ChangeScreenVisiblePresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.ChangeScreenVisiblePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.bottom.BottomContainerPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.bottom.BottomContainerPresenterInjector());
        register(TubeCommentBigMarqueePresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentPanelPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentPanelPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentBarPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentBarPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.tube2.SwipeExitPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.tube2.SwipeExitPresenterBinder());
        register(com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenter.class, new com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.guide.GuideLayerPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.guide.GuideLayerInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.guide.SlidePlayGuidePresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.guide.SlidePlayGuideInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.watched.WatchedPhotoPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.watched.WatchedPhotoInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodePresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.RightPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.SlidePlayLikePresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.LikePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeAnthologyPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeAnthologyPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.PhotoDetailPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.PhotoDetailPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.RightFollowAvatarPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.PhotoDetailParamInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.CommentCountPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.CommentCountPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodeButtonPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodeButtonPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.ForwardButtonPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeSlidePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.tube.TubeScrollPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.tube.TubeScrollInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.tube.TubeRecyclerPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.tube.TubeRecyclerInjector());
        register(com.velbeno.gifshow.details.slideplay.tube.PhotoFollowGuide.class, new com.velbeno.gifshow.details.slideplay.tube.SlidePlayFieldBinder());
        register(com.velbeno.gifshow.details.slideplay.tube.TubeFollowGuide.class, new com.velbeno.gifshow.details.slideplay.tube.TubeFieldBinder());
        register(com.velbeno.gifshow.details.slideplay.item.tube.TubeItemPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.TubeItemPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.TubeSimilarPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.TubeSimilarPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoPosterPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoPosterPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoImageTipPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoImageTipPresenterInjector());
        // This key is a different class from the TubeSideFeedPresenter registered under the
        // tube2 common.presenter.panel package. The two entries do not collide because their packages
        // differ.
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.TubeSideFeedPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.TubeSideFeedPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoScaleHelpPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoScaleHelpPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoTexturePresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoTexturePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.PhotoLongAtlasPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasImagePresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasModelInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasScaleHelpPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasPhotoInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeLastSeenPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePlayControlPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeDetailInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeTitlePresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeTitlePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeInfoPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeInfoPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureCoverPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureCoverPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureControlPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureControlPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureRenderPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureRenderPresenterInjector());
        register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenter.class, new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TexturePosterPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TexturePosterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureSurfacePresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureSurfaceInjector());
        register(com.velbeno.gifshow.details.slideplay.randomlook.RandomLookPresenter.class, new com.velbeno.gifshow.details.slideplay.randomlook.RandomLookBinder());
        register(com.velbeno.gifshow.details.slideplay.randomlook.RandomLookParamPresenter.class, new com.velbeno.gifshow.details.slideplay.randomlook.RandomLookParamBinder());
        register(com.velbeno.gifshow.details.slideplay.randomlook.RandomLookRefreshPresenter.class, new com.velbeno.gifshow.details.slideplay.randomlook.RandomLookRefreshBinder());
        register(com.velbeno.gifshow.details.slideplay.randomlook.RandomLookFetchPresenter.class, new com.velbeno.gifshow.details.slideplay.randomlook.RandomLookFetchBinder());
        register(com.velbeno.gifshow.details.slideplay.randomlook.RandomLookTubePresenter.class, new com.velbeno.gifshow.details.slideplay.randomlook.RandomLookPlayBinder());
        register(com.velbeno.gifshow.details.slideplay.randomlook.RandomLookGuidePresenter.class, new com.velbeno.gifshow.details.slideplay.randomlook.RandomLookGuideBinder());
        register(com.velbeno.gifshow.details.slideplay.randomlook.RandomLookPresenter2.class, new com.velbeno.gifshow.details.slideplay.randomlook.RandomLookPresenter2Injector());

        // Generated injectors that no entry listed before, so they never ran.
        register(com.velbeno.gifshow.detail.presenter.base.DetailPresenter.class, new com.velbeno.gifshow.detail.presenter.base.DetailPresenterBinder());
        register(com.velbeno.gifshow.tube2.search.history.TubeClearHistoryPresenter.class, new com.velbeno.gifshow.tube2.search.history.ClearHistoryInjector());
        register(com.velbeno.gifshow.tube2.episode.EpisodeTitlePresenter.class, new com.velbeno.gifshow.tube2.episode.PageListInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.DetailLoadPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.DetailLoadPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.SwipeLayoutPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.SwipeLayoutPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.DetailBackPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.DetailBackPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.tube2.TubeSideFeedPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.tube2.PresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.comments.SlidePlayCommentPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.guide.LeftSlideGuidePresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.guide.LeftSlideGuidePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePreloadPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePreloadPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePendingPreloadPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePendingPreloadInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.AutoNextPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.AutoNextPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureScalePresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureScalePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.PosterSizePresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.PosterSizePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.PhotoCoverPresenter.class, new com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.PhotoCoverPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLikePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLikePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentDividerPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentDividerPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentClickPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentClickPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentTextPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentTextPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAvatarPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAvatarPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeCaptionPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeCaptionPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeUserNamePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeUserNamePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAuthorPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAuthorPresenterInjector());

        // Must stay the last statement. Any registration placed after it could be missed by
        // callers that are released here and see the map before that entry is added.
        initGate.markReady();
    }
}
