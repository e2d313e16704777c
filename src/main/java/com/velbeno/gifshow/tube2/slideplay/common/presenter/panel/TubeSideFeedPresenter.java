/*
 * Drives the collapse and expand of the side episode list next to the tube player. A horizontal
 * drag reported through PlayStateChecker becomes a progress value, slideOffset, that resizes the
 * pager, covers, corners and overlay views. At 0 the list is shown and the player is shrunk; at 1
 * the list is hidden and the player is full size. Only the page that last received onPageAttached
 * handles the drag, and it publishes each step to slideProgress, which other bound presenters
 * follow. The presenter also keeps the list's highlighted item and scroll position in step with
 * the attached photo, its play state and data loads, and reapplies sizes when the content view's
 * height changes.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.panel;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Function;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.SlidePlayDetailHelper;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.homepage.listener.OnSizeChangedListener;
import com.velbeno.gifshow.pagelist.FetchListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.common.TubeFeedAdapter;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailPageLoader;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.plugin.player.PlayerListeners;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TubeSideFeedPresenter extends PresenterV2 {

    /**
     * Static sizes are read from the application context's resources when the class loads, so they
     * do not follow later configuration changes.
     */
    private static final int marginNarrow = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.margin_narrow);
    public static final int sideListWidth = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.tube_play_side_list_width);
    /**
     * Status bar height plus the profile feed top margin, set in the static block; it is the top
     * gap when the player is fully collapsed.
     */
    private static final int topInset;
    private static final int bottomMargin;
    private static final int profileFeedMarginTop = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.slide_play_profile_feed_margin_top);
    /**
     * Item height plus margin_narrow: the estimated distance in pixels per list row, used when the
     * target row is not laid out.
     */
    private static final int sideItemSpan;
    private static final int bigMarqueeHeight;
    private static AccelerateDecelerateInterpolator accelerateInterpolator;
    private View slideBackground;
    private View contentView;
    private RecyclerView photosRecycler;
    private View photosLayout;
    private View profileFeedLight;
    private View episodeText;
    private View leftCover;
    private View topCover;
    private View rightCover;
    private View bottomCover;
    private View leftTopCorner;
    private View leftBottomCorner;
    private View rightTopCorner;
    private View rightBottomCorner;
    private View topFloatCover;
    private View bottomFloatCover;
    private View topShadow;
    private ViewGroup rightButtonLayout;
    private View photoDetailPlaceholder;
    private View likeImage;
    private View bigMarquee;
    private View playerController;
    private TubeFeedAdapter feedAdapter;
    private int screenWidth;
    /**
     * Height of the content view, or the screen height when the content view has not been laid out
     * yet; set only by updateSizes.
     */
    private int containerHeight;
    /**
     * Player width with the side list fully shown, screenWidth minus sideListWidth.
     */
    private int collapsedWidth;
    private int collapsedHeight;
    /**
     * Null between drags; holds the photosLayout translation captured at drag start so
     * calculateProgress knows whether the drag began open or closed.
     */
    private Float dragTranslationX;
    SlidePlayCallerContext tubeListener;
    List<SlidePlayListener> detailListeners;
    PlayStateChecker slidePanel; //右侧面板控制
    DetailController pageObserver;
    TubePlayViewPager viewPager;
    List<PageScrollListener> slideListeners;
    QPhoto photo;
    String tubeId;
    List<OnSizeChangedListener> sizeAdjusters;
    PublishSubject<Float> slideProgress;
    ValueHolder<Boolean> pendingState;
    private TubeDetailDataFetcher dataFetcher;
    private TubeDetailPageLoader dataModel;
    /**
     * True only between onPageAttached and onPageDetached; gates drag handling and the
     * profileFeedLight fade.
     */
    boolean listeningDetail; //监听了播放页面手势
    /**
     * 1 means the list is hidden and the player is full size; 0 means the list is fully shown.
     */
    float slideOffset = 1.0f;
    private boolean layoutListenerAdded; //监听contentview(播放页面)layout变化
    /** Kept in a field so that onUnbind can remove what onBind added. */
    private final PlayerListeners.PlayerStateListener stateListener = i -> refreshItemOnPlayState(i);
    private Disposable dataSubscription;

    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Skips layouts where the bottom is unchanged, zero (not laid out), or already equal
            // to the cached containerHeight, so only a real height change recomputes sizes.
            if (bottom != oldBottom && bottom != 0 && bottom != containerHeight) {
                updateSizes();
                applySlideOffset(slideOffset);
            }

        }
    };

    //播放页面收起手势
    private final PageScrollListener panelSlideListener = new PageScrollListener() {

        @Override
        public float calculateProgress(float velocity) {
            // The first call of a drag captures the start position; onSlideFinished clears it.
            if (dragTranslationX == null) {
                dragTranslationX = photosLayout.getTranslationX();
            }
            // When starting from 0 (list shown), a positive value moves toward closing. With
            // sideListWidth 300, a value of 150 gives 0.5, and any negative value gives 0.
            if (dragTranslationX == 0) {
                if (velocity < 0) {
                    return 0;
                }
                return Math.min(1, Math.abs(velocity) * 1.f / sideListWidth);
            }
            if (velocity > 0) {
                return 1;
            }
            // When starting closed, only a negative value opens the list. With a width of 300, a
            // value of -150 gives 1 - 0.5 = 0.5, and any positive value stays at 1.
            return Math.max(0, 1 - Math.abs(velocity) * 1.f / sideListWidth);
        }

        @Override
        public void onProgressChanged(float progress, boolean fromUser) {
            if (!listeningDetail) {
                return;
            }
            slideOffset = progress;
            // At progress 1 the list is shifted right by its own width, which puts it off screen;
            // at 0 it sits in place.
            photosLayout.setTranslationX(progress * sideListWidth);
            applySlideOffset(progress);

            for (PageScrollListener listener : slideListeners) {
                listener.onProgressChanged(progress, fromUser);
            }
            // Publishes the step so presenters that are bound but not attached can mirror it
            // through onSlideProgress.
            slideProgress.onNext(progress);
        }

        @Override
        public void onDragStart(float velocity) {
            for (PageScrollListener listener : slideListeners) {
                listener.onDragStart(velocity);
            }
        }

        @Override
        public void onDragRelease(float velocity) {
            for (PageScrollListener listener : slideListeners) {
                listener.onDragRelease(velocity);
            }
        }

        @Override
        public void onSlideFinished(float finalProgress) {
            // Cleared before the listeningDetail check so a stale start position never leaks into
            // the next drag.
            TubeSideFeedPresenter.this.dragTranslationX = null;
            if (!listeningDetail) {
                return;
            }
            TubeSideFeedPresenter.this.slideOffset = finalProgress;
            if (TubeSideFeedPresenter.this.slideOffset == 1.0f) {
                viewPager.setEnabled(true);
            }
            // Any value short of fully closed counts as open for the pager.
            viewPager.setSlidePanelOpen(slideOffset < 1.0f);

            for (PageScrollListener listener: slideListeners) {
                listener.onSlideFinished(finalProgress);
            }
        }
    };

    private final SlidePlayListener detailAttachListener = new SlidePlayListenerAdapter() {
        @Override
        public void onPageAttached() {
            listeningDetail = true;
            slidePanel.setPageScrollListener(panelSlideListener);
            // Resyncs the offset to the actual list position: 0 if the list sits at translation 0,
            // otherwise 1. Views are redrawn only if that differs from the cached value.
            float newOffset = photosLayout.getTranslationX() == 0 ? 0 : 1;
            if (newOffset != slideOffset) {
                slideOffset = newOffset;
                applySlideOffset(slideOffset);
            }

            if (feedAdapter != null) {
                feedAdapter.callerContext = tubeListener;
                QPhoto prevPhoto = feedAdapter.getCurrentPhoto();
                // Moves the highlight from the previous photo to this one, notifying both rows so
                // they rebind.
                feedAdapter.currentPhoto = photo;
                feedAdapter.isPlaying = feedAdapter.callerContext.detailController.getPlayer().isPlaying();
                if (prevPhoto != null) {
                    int pos = feedAdapter.indexOf(prevPhoto);
                    feedAdapter.notifyItemChanged(pos, pos);
                }

                final int pos = feedAdapter.indexOf(photo);
                feedAdapter.notifyItemChanged(pos, pos);
                if (pos >= 0) {
                    // Posted so the scroll runs after the pending item updates.
                    photosRecycler.post(() -> scrollToPosition(pos));
                }
            }
            TubeDetailLogger.logPhotoShow(photo);
        }

        @Override
        public void onPageDetached() {
            listeningDetail = false;
            //关闭右侧滑动
            if (slidePanel.getPageScrollListener() == panelSlideListener) {
                slidePanel.setPageScrollListener(null);
            }
        }
    };

    private FetchListener dataListener = new FetchListener() {
        @Override
        public void onFinishLoading(boolean isEmpty, boolean hasMore) {
            // Acts only when the load reports isEmpty; it then scrolls the list to the current
            // photo if the photo is present.
            if (!isEmpty) {
                return;
            }
            int pos = feedAdapter.indexOf(photo);
            if (pos >= 0) {
                photosRecycler.post(() -> scrollToPosition(pos));
            }
        }
    };

    static {
        SlidePlayDetailHelper.init();
        int statusBar = ViewUtils.getStatusBarHeight(GifshowApp.getAppContext());
        // topInset and bottomMargin drive both the collapsed height and the cover sizes in
        // applySlideOffset.
        topInset = statusBar + profileFeedMarginTop;
        bottomMargin = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.slide_play_profile_feed_margin_bottom);
        int itemHeight = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.tube_play_side_item_height);
        sideItemSpan = itemHeight + GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.margin_narrow);
        bigMarqueeHeight = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.slide_play_big_marquee_height);
        accelerateInterpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    protected final void onCreate() {
        slideBackground = this.getActivity().findViewById(TubeResources.IdResources.slide_play_background);
        contentView = this.getActivity().findViewById(android.R.id.content);
        photosRecycler = this.getActivity().findViewById(TubeResources.IdResources.tube_photos_recycler_view);
        photosLayout = this.getActivity().findViewById(TubeResources.IdResources.tube_photos_layout);
        profileFeedLight = this.getActivity().findViewById(TubeResources.IdResources.slide_profile_feed_light);
        episodeText = this.getActivity().findViewById(TubeResources.IdResources.episode_text);
        leftCover = this.getActivity().findViewById(TubeResources.IdResources.slide_left_cover);
        topCover = this.getActivity().findViewById(TubeResources.IdResources.slide_top_cover);
        rightCover = this.getActivity().findViewById(TubeResources.IdResources.slide_right_cover);
        bottomCover = this.getActivity().findViewById(TubeResources.IdResources.slide_bottom_cover);
        leftTopCorner = this.getActivity().findViewById(TubeResources.IdResources.slide_left_top_corner);
        leftBottomCorner = this.getActivity().findViewById(TubeResources.IdResources.slide_left_bottom_corner);
        rightTopCorner = this.getActivity().findViewById(TubeResources.IdResources.slide_right_top_corner);
        rightBottomCorner = this.getActivity().findViewById(TubeResources.IdResources.slide_right_bottom_corner);
        topFloatCover = this.getActivity().findViewById(TubeResources.IdResources.slide_play_top_float_cover);
        bottomFloatCover = this.getActivity().findViewById(TubeResources.IdResources.slide_play_bottom_float_cover);
        topShadow = this.getActivity().findViewById(TubeResources.IdResources.top_shadow);

        View parentView = getRootView();
        rightButtonLayout = parentView.findViewById(TubeResources.IdResources.right_button_layout);
        photoDetailPlaceholder = parentView.findViewById(TubeResources.IdResources.photo_detail_placeholder);
        likeImage = parentView.findViewById(TubeResources.IdResources.slide_play_like_image);
        bigMarquee = parentView.findViewById(TubeResources.IdResources.slide_play_big_marquee);
        playerController = parentView.findViewById(TubeResources.IdResources.player_controller);

        screenWidth = ScreenUtils.getScreenWidth();
        collapsedWidth = screenWidth - sideListWidth;
        // May be null; every adapter use in the listeners is guarded by a null check, except the
        // one in dataListener.
        feedAdapter = (TubeFeedAdapter)photosRecycler.getAdapter();
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    protected void onBind() {
        detailListeners.add(detailAttachListener);

        // The subscription is kept in dataSubscription so onUnbind can dispose of it.
        dataSubscription = RxUtil.updateDisposable(dataSubscription, (new Function<Void, Disposable>() {
            @Override
            @SuppressLint("RxJavaEmptyErrorConsumer")
            public Disposable apply(Void isDragging) {
                return slideProgress.subscribe(f -> onSlideProgress(f));
            }

            private void onSlideProgress(Float progress) {
                // Ignores values while this page is attached, because it published them itself and
                // has already applied them, and ignores values that equal the cached offset.
                if (listeningDetail || progress == slideOffset) {
                    return;
                }
                slideOffset = progress;
                applySlideOffset(slideOffset);
            }
        }));

        dataFetcher = TubeDetailDataFetcher.find(tubeId);
        // Without a data fetcher for tubeId the activity is finished and binding stops early. No
        // fetch listener, layout listener or player listener is added, and dataModel stays null
        // for onUnbind.
        if (dataFetcher == null) {
            Log.e("TubeSideFeedPresenter", "PhotoDetailDataFetcher is Null，finish activity");
            getActivity().finish();
            return;
        }
        dataModel = (TubeDetailPageLoader)dataFetcher.getDataSource();
        // Removing before adding keeps a rebind from registering dataListener twice.
        dataModel.unregisterObserver(dataListener);
        dataModel.registerObserver(dataListener);
        slideOffset = photosLayout.getTranslationX() == 0 ? 0 : 1;

        // A height of 0 means the content view is not laid out yet, so sizing is deferred by
        // posting refreshLayout to run after layout.
        if (contentView.getHeight() != 0) {
            updateSizes();
            applySlideOffset(slideOffset);
            addLayoutListener();
        } else {
            contentView.post(() -> refreshLayout());
        }
        this.pageObserver.getPlayer().addStateListener(stateListener);
    }

    private void refreshLayout() {
        // Reapplies sizes only if the measured height differs from the cached one, then starts
        // watching further layout changes.
        if (contentView.getHeight() != containerHeight) {
            updateSizes();
            applySlideOffset(slideOffset);
        }
        addLayoutListener();
    }

    private void refreshItemOnPlayState(int playState) {
        if (feedAdapter == null  || !this.photo.equals(feedAdapter.getCurrentPhoto())) {
            return;
        }
        boolean playing = feedAdapter.isPlaying;

        // Rebinds the current row only when the adapter's cached isPlaying is true and the state
        // is 4, or false and the state is 3. Other combinations leave the row as it is.
        if (playing && playState == 4 || !playing && playState == 3) {
            int pos = feedAdapter.indexOf(photo);
            if (pos >= 0) {
                feedAdapter.notifyItemChanged(pos, "");
            }
        }

    }

    private void updateSizes() {
        containerHeight = contentView.getHeight() != 0 ? contentView.getHeight() : ScreenUtils.getScreenHeight();
        // Works out to containerHeight minus twice the smaller of topInset and bottomMargin. For
        // example, with a height of 2000, topInset 200 and bottomMargin 100: 2000 - 300 + 100 =
        // 1800.
        collapsedHeight = containerHeight - topInset - bottomMargin + Math.abs(topInset - bottomMargin);
    }

    private void applySlideOffset(float offset) {
        // All cover sizes scale with 1 - offset, so the covers are full size when the list is
        // shown (0) and zero when it is hidden (1).
        float coverPadding = (float)marginNarrow * (1.0F - offset);
        float coverTopHeight = (float)topInset * (1.0F - offset);
        float coverRmWidth = (float)sideListWidth * (1.0F - offset);
        float coverBottomheight = (float)bottomMargin * (1.0F - offset);

        // The rounded corners are shown for any partial or open state and removed only at exactly
        // 1.
        int visibility = offset == 1 ? View.GONE : View.VISIBLE;
        setVisibilityIfChanged(leftTopCorner, visibility);
        setVisibilityIfChanged(leftBottomCorner, visibility);
        setVisibilityIfChanged(rightTopCorner, visibility);
        setVisibilityIfChanged(rightBottomCorner, visibility);
        //缩小的尺寸
        setSizeOverride(leftCover, (int)coverPadding, -1);
        setSizeOverride(topCover, -1, (int)coverTopHeight);
        setSizeOverride(rightCover, (int)coverRmWidth, 0);
        setSizeOverride(bottomCover, -1, (int)coverBottomheight);
        setSizeOverride(topFloatCover, -1, (int)coverTopHeight);
        setSizeOverride(bottomFloatCover, -1, (int)coverBottomheight);
        applyCollapsedSize(offset);
        float alpha;
        if (listeningDetail) {
            alpha = 1.0F - offset;
            setAlphaIfChanged(profileFeedLight, alpha);
        }

        if (episodeText != null) {
            setAlphaIfChanged(episodeText, 1.0F - offset);
        }

        int index;
        if (offset == 1.0F) {
            // The marquee is restored only if this method hid it earlier (INVISIBLE) and
            // pendingState is false, so a marquee that was set GONE elsewhere is left alone.
            if (!pendingState.get().booleanValue() && this.bigMarquee.getVisibility() == View.INVISIBLE) {
                this.bigMarquee.setVisibility(View.VISIBLE);
            }
            for (index = 0; index < this.rightButtonLayout.getChildCount(); ++index) {
                this.rightButtonLayout.getChildAt(index).setEnabled(true);
            }
            // When the list closes, the buttons fade back in over 300 ms. While it is open, any
            // running animation is cleared and the buttons are disabled and hidden at once, so
            // they cannot be tapped behind the list.
            if (this.rightButtonLayout.getAlpha() != 1.0F) {
                this.rightButtonLayout.animate().alpha(1.0F).setDuration(300L).start();
                this.bigMarquee.animate().alpha(1.0F).setDuration(300L).start();
            }


        } else {
            if (this.rightButtonLayout.getAnimation() != null) {
                this.rightButtonLayout.clearAnimation();
            }
            this.rightButtonLayout.animate().cancel();
            if (this.bigMarquee.getAnimation() != null) {
                this.bigMarquee.clearAnimation();
            }
            this.bigMarquee.animate().cancel();
            if (this.rightButtonLayout.getAlpha() > 0.0F) {
                for (index = 0; index < this.rightButtonLayout.getChildCount(); ++index) {
                    this.rightButtonLayout.getChildAt(index).setEnabled(false);
                }
                this.rightButtonLayout.setAlpha(0.0F);
            }
            if (this.bigMarquee.getVisibility() == View.VISIBLE) {
                this.bigMarquee.setAlpha(0.0F);
                this.bigMarquee.setVisibility(View.INVISIBLE);
            }
        }
        this.applyPlaceholderMargin(offset);
        this.applyBigMarqueeLayout(offset);
        this.applyControllerMargin(offset);
        // The top shadow alpha follows the offset directly: it is invisible when the list is shown
        // and opaque when the player is full size.
        setAlphaIfChanged(topShadow, offset);
        ViewGroup.LayoutParams lp = this.likeImage.getLayoutParams();
        // The like image width tracks the visible player width. With a screen of 1080, a list
        // width of 300 and an offset of 0.5, the width is 1080 - 150 = 930.
        lp.width = (int)((float)ScreenUtils.getScreenWidth() - (float)sideListWidth * (1.0F - offset));
        this.likeImage.setLayoutParams(lp);

    }

    private static void setVisibilityIfChanged(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    private static void setAlphaIfChanged(View view, float alpha) {
        if (view != null && view.getAlpha() != alpha) {
            view.setAlpha(alpha);
        }
    }

    private static void setSizeOverride(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Negative values mean "keep current"; 0 is applied, so rightCover's height is set to 0 on
        // every call.
        if (width >= 0) {
            layoutParams.width = width;
        }

        if (height >= 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    private void applyCollapsedSize(float progress) {
        // Linear interpolation between the collapsed and full sizes. With a screen of 1080 and a
        // list width of 300, the collapsed width is 780, so progress 0.5 gives 780 + 300 × 0.5 =
        // 930.
        int collapsedWidth = (int)((float)this.collapsedWidth + (float)(this.screenWidth - this.collapsedWidth) * progress);
        int height = (int)((float)this.collapsedHeight + (float)(this.containerHeight - this.collapsedHeight) * progress);
        viewPager.getLayoutParams().height = height;
        this.getRootView().getLayoutParams().height = height;

        // Listeners in sizeAdjusters receive the interpolated width and height on every offset
        // change, including during a drag.
        for (int i = 0; i < sizeAdjusters.size(); ++i) {
            OnSizeChangedListener adjuster = sizeAdjusters.get(i);
            adjuster.onSizeChanged(collapsedWidth, height);
        }
        if (slideBackground != null) {
            slideBackground.getLayoutParams().width = collapsedWidth;
            slideBackground.getLayoutParams().height = height;
        }

    }

    private void applyPlaceholderMargin(float progress) {
        int width = (int)((float)sideListWidth * (1.0F - progress));
        if (photoDetailPlaceholder != null) {
            ViewGroup.LayoutParams layoutParams = this.photoDetailPlaceholder.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayout = (ViewGroup.MarginLayoutParams)layoutParams;
            marginLayout.rightMargin = width;
        }

    }

    private void applyBigMarqueeLayout(float progress) {
        ViewGroup.MarginLayoutParams marqueeParams = (ViewGroup.MarginLayoutParams)this.bigMarquee.getLayoutParams();
        // The left margin shrinks from margin_narrow to 0 as the list closes. The right margin is
        // slide_play_big_marquee_mr minus that left margin, so the two always sum to the same
        // value.
        marqueeParams.leftMargin = (int)((float)this.getResources().getDimensionPixelSize(TubeResources.dimen.margin_narrow) * (1.0F - progress));
        marqueeParams.rightMargin = this.getResources().getDimensionPixelSize(TubeResources.dimen.slide_play_big_marquee_mr) - marqueeParams.leftMargin;
        // At progress 0 the marquee is 18% of the collapsed content height (container minus top
        // margin and bottomMargin). At 1 it reaches bigMarqueeHeight, with linear steps in
        // between.
        int originHeight = (int)((float)(this.containerHeight - profileFeedMarginTop - bottomMargin) * 0.18F);
        marqueeParams.height = (int)((float)originHeight + (float)(bigMarqueeHeight - originHeight) * progress);

    }

    private void applyControllerMargin(float offset) {
        if (playerController == null) {
            return;
        }
        int width = (int)(sideListWidth * (1 - offset));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)playerController.getLayoutParams();
        layoutParams.rightMargin = width;
    }

    private void addLayoutListener() {
        // The flag makes the content-view layout listener register at most once per presenter,
        // whether it is reached from onBind or from refreshLayout.
        if (!layoutListenerAdded) {
            layoutListenerAdded = true;
            contentView.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    private void scrollToPosition(int position) {
        RecyclerView recyclerView = photosRecycler;
        smoothScrollToPosition(recyclerView, (LinearLayoutManager)recyclerView.getLayoutManager(), position);
    }

    private void smoothScrollToPosition(@NonNull RecyclerView recyclerView, @NonNull LinearLayoutManager layoutManager, int position) {

        if (position >= 0) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                // A laid-out row is scrolled by its top offset, which brings it to the top of the
                // list.
                recyclerView.smoothScrollBy(0, this.getViewTop(view), accelerateInterpolator);
            } else {
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                if (position < first) {
                    // For rows not laid out, the distance is estimated from sideItemSpan. For
                    // example, with first visible row 5, target 2 and a span of 200, the list
                    // scrolls by -600 plus the top of row 5. A target inside the visible range
                    // with no view produces no scroll.
                    int distance = (first - position) * sideItemSpan;
                    recyclerView.smoothScrollBy(0, -distance + this.getViewTop(layoutManager.findViewByPosition(first)), accelerateInterpolator);
                } else if (position > last) {
                    int distance = (position - last)* sideItemSpan;
                    recyclerView.smoothScrollBy(0, this.getViewTop(layoutManager.findViewByPosition(last))+ distance, accelerateInterpolator);
                }
            }

        }
    }

    private static int getViewTop(View view) {
        // A missing view counts as top 0, so the estimate falls back to the span distance alone.
        if (view == null) {
            return 0;
        }

        return view.getTop() ;
    }

    @Override
    protected void onUnbind() {
        super.onUnbind();
        if (dataModel != null) {
            // dataModel is null when onBind finished early, because no fetcher was found.
            dataModel.unregisterObserver(dataListener);
            pageObserver.getPlayer().removeStateListener(stateListener);
        }
        RxUtil.dispose(dataSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面退出右侧滑动手势关闭
        if (slidePanel.getPageScrollListener() == panelSlideListener) {
            slidePanel.setPageScrollListener(null);
        }

        if (contentView != null) {
            contentView.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }
}
