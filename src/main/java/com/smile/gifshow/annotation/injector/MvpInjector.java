/*
 * Keeps a process-wide map from a presenter or view class to the FieldInjector that fills its
 * fields, with a do-nothing injector for any class that has no entry. init flips initStarted and
 * fills the map on a background thread through registerDefaults, which opens initGate only after
 * its last register call. getInjector waits on that latch once init has begun, so lookups made
 * during startup block until the whole table is written. The map, latch and flag are static and
 * shared by every caller, and the latch is never reset.
 */
package com.smile.gifshow.annotation.injector;

import com.google.common.base.Optional;
import com.velbeno.gifshow.details.slideplay.comment.avatar.ReplyNameInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.ReplyNamePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SendFailInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SendFailPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMoreTextInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMoreTextPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentLineInjector;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentLinePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLongClickPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLongClickPresenterBinder;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLabelsPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLabelsPresenterBinder;
import com.velbeno.gifshow.details.slideplay.comment.marquee.TubePlayFollowGuidePresenter;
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
 * Only static members are used; nothing here creates an instance of this class.
 */
public final class MvpInjector {

    /**
     * Opened once, by the last step of registerDefaults. Since it never closes, a second init
     * cannot make lookups wait again, because the flag is already true and the latch already open.
     */
    private static InitLatch initGate = new InitLatch();
    /**
     * Volatile, so once init() sets it every thread sees it. A thread that reads it as false skips the wait and
     * reads the HashMap directly. Before init() is called, lookups therefore never block.
     */
    private static volatile boolean initStarted = false;

    // 用于缓存和注册所有 Injector
    private static final Map<Class, FieldInjector> injectors = new HashMap<>();
    /**
     * A single stateless fallback handed out for every unregistered class. Both methods ignore
     * their arguments, so injecting or resetting an object with it leaves the object unchanged.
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
     * HashMap.put replaces an earlier entry, so registering the same class twice keeps the later
     * injector. Writes from registerDefaults reach other threads through initGate: they happen
     * before markReady, and a reader that returns from awaitReady takes the same monitor
     * afterwards.
     */
    public static void register(Class key, FieldInjector value) {
        injectors.put(key, value);
    }

    /**
     * Looks up by exact Class equality, so a subclass or nested class of a registered presenter
     * has no entry unless it is registered too. Nested presenters such as RankItemPresenter have
     * their own entries apart from their outer class.
     */
    public static FieldInjector getInjector(Class key) {
        if (initStarted) {
            // Once the latch is open, this returns right after a brief lock on initGate. Before
            // that, the caller sleeps until registerDefaults finishes, and an interrupt does not
            // end the wait.
            initGate.awaitReady();
        }
        // A missing key makes get return null, fromNullable turns that into an absent Optional,
        // and or supplies noOpHandler. For example, asking for a class not in the table yields
        // noOpHandler, and its inject does nothing rather than throwing.
        return Optional.fromNullable(injectors.get(key)).or(noOpHandler);
    }

    /**
     * Returns at once while the table is filled on a new thread. A second call starts another
     * thread that puts the same entries again.
     */
    public static void init() {
        // Set before the thread starts, so a getInjector call made right after init waits on the
        // latch even if registration has not begun. Setting it later would let such a call read a
        // half-filled map without waiting.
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
        // Every key in this method is a different class, so the order of these calls does not
        // change the final map. Each injector instance is shared by all objects of its class.
        register(com.velbeno.gifshow.recycler.presenter.LoadingPresenter.class, new com.velbeno.gifshow.recycler.presenter.LoadingPresenterBinder());
        register(com.velbeno.gifshow.recycler.presenter.LoadMorePresenter.class, new com.velbeno.gifshow.recycler.presenter.LoadMorePresenterBinder());
        register(RefreshPresenter.class, new RefreshPresenterBinder());
        register(PageListTipsPresenter.class, new PageListTipsPresenterBinder());
        // Emotion panel presenters: the page, each item and the panel itself each get their own
        // injector.
        register(com.velbeno.plugin.emotion.panel.EmojiPagePresenter.class, new com.velbeno.plugin.emotion.panel.EmojiPageInjector());
        register(com.velbeno.plugin.emotion.panel.EmojiItemPresenter.class, new com.velbeno.plugin.emotion.panel.EmojiItemInjector());
        register(com.velbeno.plugin.emotion.panel.EmotionPanelPresenter.class, new com.velbeno.plugin.emotion.panel.EmotionPanelBinder());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedAdminSubjectPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedModelPositionInjector());
        // Nested presenters of TubeFeedAdminSubjectPresenter are separate keys and get injectors
        // different from their outer class's.
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedAdminSubjectPresenter.TubeFeedAdminMorePresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedModelTubeInfoInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedAdminSubjectPresenter.TubeFeedAdminNormalPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.TubeInfoPositionInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeBannerPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedBannerInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedChannelPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.FeedElementModelInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeFeedCardPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.ModelWrapperInjector());
        register(com.velbeno.gifshow.tube2.feed.presenter.TubeHistoryPresenter.class, new com.velbeno.gifshow.tube2.feed.presenter.TubeInfoElementInjector());
        // TubeFeedRankPresenterV2 and its nested RankItemPresenter are separate keys with separate
        // injectors.
        register(TubeFeedRankPresenterV2.class, new ElementModelPositionInjector());
        register(TubeFeedRankPresenterV2.RankItemPresenter.class, new FeedCardModelPositionInjector());
        register(TubeFeedRecommendPresenter.class, new ExtraModelPositionInjector());
        register(com.velbeno.gifshow.tube2.message.MessageLabelPresenter.class, new com.velbeno.gifshow.tube2.message.TitleBinder());
        // Keys need not be presenters: NotifyMessageItem, ProfileTagViewHolder and HotWordListView
        // also get injectors.
        register(com.velbeno.gifshow.tube2.message.NotifyMessageItem.class, new com.velbeno.gifshow.tube2.message.MessageModelBinder());
        register(com.velbeno.gifshow.tube2.profile.base.ProfileTagViewHolder.class, new com.velbeno.gifshow.tube2.profile.base.TagNameBinder());
        register(com.velbeno.gifshow.tube2.profile.follower.FollowerUserPresenter.class, new com.velbeno.gifshow.tube2.profile.follower.FollowerUserBinder());
        register(com.velbeno.gifshow.tube2.profile.follower.FollowButtonPresenter.class, new com.velbeno.gifshow.tube2.profile.follower.FollowerPageUserBinder());
        register(com.velbeno.gifshow.tube2.profile.follower.FollowerItemPresenter.class, new com.velbeno.gifshow.tube2.profile.follower.FollowerUserInjector());
        register(com.velbeno.gifshow.tube2.profile.history.ProfileHistoryPresenter.class, new com.velbeno.gifshow.tube2.profile.history.TubeInfoBinder());
        // SeriesPresenter sits among the profile entries; since keys never repeat, its place here
        // has no effect.
        register(com.velbeno.gifshow.tube2.series.SeriesPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesListInjector());
        register(com.velbeno.gifshow.tube2.profile.following.FollowStatusPresenter.class, new com.velbeno.gifshow.tube2.profile.following.FollowingUserBinder());
        register(com.velbeno.gifshow.tube2.profile.following.FollowingItemPresenter.class, new com.velbeno.gifshow.tube2.profile.following.FollowingUserInjector());
        register(com.velbeno.gifshow.tube2.profile.me.MeProfilePresenter.class, new com.velbeno.gifshow.tube2.profile.me.MeUserProfileViewModelBinder());
        register(com.velbeno.gifshow.tube2.profile.user.FollowPresenter.class, new com.velbeno.gifshow.tube2.profile.user.ProfileViewModelInjector());
        // Rank entries mix the v2 TubeRankViewHolder with presenters from the rank package, and
        // each resolves to its own injector.
        register(com.velbeno.gifshow.tube2.rank.v2.TubeRankViewHolder.class, new com.velbeno.gifshow.tube2.rank.v2.RankTubeInfoInjector());
        register(com.velbeno.gifshow.tube2.rank.RankNumberPresenter.class, new com.velbeno.gifshow.tube2.rank.RankAdapterPositionInjector());
        register(com.velbeno.gifshow.tube2.rank.RankTubeItemPresenter.class, new com.velbeno.gifshow.tube2.rank.RankTubeFeedItemInjector());
        register(com.velbeno.gifshow.tube2.search.TubeSearchItemPresenter.class, new com.velbeno.gifshow.tube2.search.SearchTubeInfoInjector());
        register(com.velbeno.gifshow.tube2.search.history.TubeSearchHistoryPresenter.class, new com.velbeno.gifshow.tube2.search.history.SearchHistoryInjector());
        register(com.velbeno.gifshow.tube2.search.history.HotWordListView.class, new com.velbeno.gifshow.tube2.search.history.SearchHistoryClickListenerInjector());
        register(com.velbeno.gifshow.tube2.search.suggest.SuggestItemPresenter.class, new com.velbeno.gifshow.tube2.search.suggest.SearchSuggestInjector());
        register(com.velbeno.gifshow.tube2.series.EpisodeListPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesItemInjector());
        register(com.velbeno.gifshow.tube2.series.adapter.EpisodeItemPresenter.class, new com.velbeno.gifshow.tube2.series.adapter.SeriesFeedItemInjector());
        register(com.velbeno.gifshow.tube2.series.SeriesInfoPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesFeedInjector());
        register(com.velbeno.gifshow.tube2.series.SeriesAuthorPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesTitleInjector());
        register(com.velbeno.gifshow.tube2.series.TubeSeriesHeaderPresenter.class, new com.velbeno.gifshow.tube2.series.SeriesHeaderInjector());
        // The key is a class nested two levels deep inside TubeShareDialogFragment, so lookups
        // must pass exactly this nested class.
        register(com.velbeno.gifshow.tube2.share.TubeShareDialogFragment.TubeThirdShareAdapter.ShareItemPresenter.class, new com.velbeno.gifshow.tube2.share.ShareThirdPlatformInjector());
        register(com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryPresenter.class, new com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryInjector());
        register(com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryPresenter.TubeSubjectHistoryItemPresenter.class, new com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryItemInjector());
        // Comment-area presenters: some are imported by simple name and others are written fully
        // qualified, which makes no difference to the keys.
        register(TubePlayFollowGuidePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.TubePlayFollowGuidePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorTagPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentItemInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorPraisePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorPraiseInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.UserNamePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.UserNameInjector());
        register(CommentLongClickPresenter.class, new CommentLongClickPresenterBinder());
        register(CommentLabelsPresenter.class, new CommentLabelsPresenterBinder());
        register(ReplyNamePresenter.class, new ReplyNameInjector());
        register(SendFailPresenter.class, new SendFailInjector());
        register(SubCommentMoreTextPresenter.class, new SubCommentMoreTextInjector());
        register(SubCommentLinePresenter.class, new SubCommentLineInjector());
        // PhotoDetailParamInjectorB here and PhotoDetailParamInjector further down are distinct
        // injectors bound to distinct presenters.
        register(com.velbeno.gifshow.details.slideplay.common.presenter.HideViewsPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.PhotoDetailParamInjectorB());
        register(com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenter.class, new com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.TubeSideFeedPresenterInjector());
        register(com.velbeno.gifshow.tube2.slideplay.item.recommend.TubeEpisodeItemPresenter.class, new com.velbeno.gifshow.tube2.slideplay.item.recommend.TubeEpisodeItemPresenterInjector());
        register(com.velbeno.gifshow.tube2.slideplay.item.recommend.TubeItemViewHolder.class, new com.velbeno.gifshow.tube2.slideplay.item.recommend.TubeItemViewHolderInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.RightFollowAvatarPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.PhotoDetailParamInjector());
        register(com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodeButtonPresenter.class, new com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodeButtonPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoPosterPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoPosterPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoImageTipPresenter.class, new com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoImageTipPresenterInjector());
        // TextureSizePresenter is the last entry of the first group. Anything that must be in
        // place before lookups resume has to be registered above markReady.
        register(com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenter.class, new com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.TextureSizePresenterInjector());

        // Generated injectors that no entry listed before, so they never ran.
        register(com.velbeno.gifshow.detail.presenter.base.DetailPresenter.class, new com.velbeno.gifshow.detail.presenter.base.DetailPresenterBinder());
        // Like every entry above, these become visible to waiting lookups only after the markReady
        // call below.
        register(com.velbeno.gifshow.tube2.search.history.TubeClearHistoryPresenter.class, new com.velbeno.gifshow.tube2.search.history.ClearHistoryInjector());
        register(com.velbeno.gifshow.tube2.episode.EpisodeTitlePresenter.class, new com.velbeno.gifshow.tube2.episode.PageListInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLikePresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLikePresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentDividerPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentDividerPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.avatar.CommentClickPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.avatar.CommentClickPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAvatarPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAvatarPresenterInjector());
        register(com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAuthorPresenter.class, new com.velbeno.gifshow.details.slideplay.comment.marquee.MarqueeAuthorPresenterInjector());

        // Waiting threads wake only here. If any constructor above throws, this line is never
        // reached, and every getInjector caller after init blocks, since awaitReady keeps waiting
        // through interrupts.
        initGate.markReady();
    }
}
