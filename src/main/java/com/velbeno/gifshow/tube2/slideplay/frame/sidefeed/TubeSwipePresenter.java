/*
 * Keeps a video page's layout in step with a horizontal swipe that slides a side episode list in
 * from the right. swipeProgress runs from 0 (list open, player shrunk and framed by cover views)
 * to 1 (list off-screen, player full size). While this page is attached, the shared
 * HorizontalSwipeHandler sends gestures to swipeListener, which turns distance into progress,
 * translates the list and calls applyProgress. Each value is also pushed on progressSubject, so
 * inactive pages can copy it through ProgressConsumer. updateLayoutSize must fill screenHeight and
 * minHeight before applyProgress runs. Data-source and player listeners keep the side list
 * scrolled to, and redrawn for, the current photo.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.detail.slideplay.DetailAttachAdapter;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.swipe.SizeListener;
import com.velbeno.gifshow.homepage.swipe.SwipeListener;
import com.velbeno.gifshow.page.PageListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeCallerContext;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.TubeSlidePlayController;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;
import com.velbeno.gifshow.tube2.slideplay.global.TubeSideFeedAdapter;
import com.velbeno.gifshow.tube2.slideplay.pager.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TubeSwipePresenter extends PresenterV2 {
    /**
     * Width of the left cover when the list is fully open; it shrinks to 0 as progress reaches 1.
     */
    private static final int narrowMargin = GifshowApp.getAppContext().getResources()
            .getDimensionPixelSize(TubeResources.DimenRes.margin_narrow);
    /**
     * Width of the side list: the full translation of tubePhotosLayout and the amount cut off the
     * player's width when the list is open.
     */
    public static final int tubeSideListWidth = GifshowApp.getAppContext().getResources()
            .getDimensionPixelSize(TubeResources.DimenRes.tube_play_side_list_width);
    private static final int profileFeedMarginTop = GifshowApp.getAppContext().getResources()
            .getDimensionPixelSize(TubeResources.DimenRes.slide_play_profile_feed_margin_top);
    /**
     * Top cover height at progress 0, set in the static block as the feed top margin plus the
     * status bar height.
     */
    private static final int topOffset;
    private static final int profileFeedMarginBottom;
    /**
     * Height of one side-list row plus the narrow margin, used to estimate scroll distance to rows
     * that have no view yet.
     */
    private static final int sideItemSpan;
    private static final int bigMarqueeHeight;
    private View slideProfileFeedLight;
    private View topCover;
    private View bottomCover;
    private View leftCover;
    private View rightCover;
    private View leftTopCorner;
    private View leftBottomCorner;
    private View rightTopCorner;
    private View rightBottomCorner;
    private View topFloatCover;
    private View bottomFloatCover;
    private View backButton;
    private View episodeText;
    private View slideBackground;
    private View bottomContainer;
    RecyclerView sideFeedRecycler;
    private View rootView;
    private View tubePhotosLayout;
    /**
     * Translation of the list when the current gesture started, read lazily by computeProgress and
     * cleared in onSwipeEnd, so each gesture picks its direction rule once.
     */
    private Float cachedTranslationX;
    QPhoto currentPhoto;
    String photoId;
    /**
     * 0 means the list is fully open and 1 means fully closed; it starts closed.
     */
    float swipeProgress = 1;
    /**
     * True only between onAttached and onDetached; only the active page reacts to gestures, and
     * only inactive pages copy progress from the subject.
     */
    boolean sideFeedActive;
    HorizontalSwipeHandler pageListenerHolder;
    TubeCallerContext slidePlayContext;
    private int screenWidth;
    private int screenHeight;
    /**
     * Player size at progress 0; applySizeProgress interpolates from here to the screen size.
     */
    private int minWidth;
    private int minHeight;
    @BindView(2131493332)
    ViewGroup mRightButtons;
    @BindView(2131493279)
    View mPlaceholderView;
    @BindView(2131493406)
    View mLikeImageView;
    @BindView(2131493394)
    View mBigMarqueeView;
    @BindView(2131493286)
    View mControllerPanel;
    @BindView(2131493225)
    TextView mMerchantLabel;
    List<SwipeListener> swipeListeners;
    List<SizeListener> sizeListeners;
    InjectRef<Boolean> booleanSupplier;
    PlayerHost detailStateSource;
    private TubeDetailDataFetcher dataFetcher;
    private TubeSlidePlayController dataSource;
    List<DetailAttachListener> pagerListeners;
    TubePlayViewPager viewPager;
    /**
     * Guards addLayoutListener, which can be reached from onBind both directly and through the
     * posted runnable, so the listener is registered once.
     */
    private boolean layoutListenerAdded;
    private Disposable subscription;
    /**
     * Carries progress from the active page to every page's ProgressConsumer.
     */
    PublishSubject<Float> progressSubject;
    private static AccelerateDecelerateInterpolator interpolator;
    TubeSideFeedAdapter sideFeedAdapter;

    static {
        SlidePlayHelper.prepare();
        // The status bar height is included so that, when the list is open, the top cover clears
        // the status bar as well as the feed margin.
        topOffset = profileFeedMarginTop + ViewUtils.getStatusBarHeight(GifshowApp.getAppContext());
        profileFeedMarginBottom = GifshowApp.getAppContext().getResources()
                .getDimensionPixelSize(TubeResources.DimenRes.slide_play_profile_feed_margin_bottom);
        sideItemSpan = GifshowApp.getAppContext().getResources()
                .getDimensionPixelSize(TubeResources.DimenRes.tube_play_side_item_height)
                + GifshowApp.getAppContext().getResources()
                .getDimensionPixelSize(TubeResources.DimenRes.margin_narrow);
        bigMarqueeHeight = GifshowApp.getAppContext().getResources()
                .getDimensionPixelSize(TubeResources.DimenRes.slide_play_big_marquee_height);

        // One shared interpolator for every smooth scroll of the side list.
        interpolator = new AccelerateDecelerateInterpolator();
    }

    // Re-applies the layout when the content height changes
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Skips unchanged bottoms, a bottom of 0 from a view not yet laid out, and a bottom
            // equal to the cached screenHeight, so sizes are recomputed only on a real height
            // change.
            if (bottom != oldBottom && bottom != 0 && bottom != screenHeight) {
                updateLayoutSize();
                applyProgress(swipeProgress);
            }
        }
    };

    @Override
    protected void onCreate() {
        // These views are looked up on the whole activity rather than this presenter's view, so
        // they are shared by all pages; some lookups may return null, which later null checks
        // allow for.
        slideBackground = getActivity().findViewById(TubeResources.IdRes.slide_play_background);
        rootView = getActivity().findViewById(android.R.id.content);
        sideFeedRecycler = (RecyclerView) getActivity().findViewById(TubeResources.IdRes.tube_photos_recycler_view);
        tubePhotosLayout = getActivity().findViewById(TubeResources.IdRes.tube_photos_layout);
        slideProfileFeedLight = getActivity().findViewById(TubeResources.IdRes.slide_profile_feed_light);
        backButton = getActivity().findViewById(TubeResources.IdRes.photo_detail_back_btn);
        episodeText = getActivity().findViewById(TubeResources.IdRes.episode_text);
        bottomContainer = getActivity().findViewById(TubeResources.IdRes.bottom_container);
        leftCover = getActivity().findViewById(TubeResources.IdRes.slide_left_cover);
        topCover = getActivity().findViewById(TubeResources.IdRes.slide_top_cover);
        rightCover = getActivity().findViewById(TubeResources.IdRes.slide_right_cover);
        bottomCover = getActivity().findViewById(TubeResources.IdRes.slide_bottom_cover);
        leftTopCorner = getActivity().findViewById(TubeResources.IdRes.slide_left_top_corner);
        leftBottomCorner = getActivity().findViewById(TubeResources.IdRes.slide_left_bottom_corner);
        rightTopCorner = getActivity().findViewById(TubeResources.IdRes.slide_right_top_corner);
        rightBottomCorner = getActivity().findViewById(TubeResources.IdRes.slide_right_bottom_corner);
        topFloatCover = getActivity().findViewById(TubeResources.IdRes.slide_play_top_float_cover);
        bottomFloatCover = getActivity().findViewById(TubeResources.IdRes.slide_play_bottom_float_cover);
        screenWidth = ScreenUtils.getScreenWidth();
        // Player width when the list is open, for example 1080 - 300 = 780.
        minWidth = screenWidth - tubeSideListWidth;
        // May be null if the recycler has no adapter yet; every use checks for null first.
        sideFeedAdapter = (TubeSideFeedAdapter) sideFeedRecycler.getAdapter();
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    protected void onBind() {
        // Lets onAttached and onDetached switch sideFeedActive and the gesture-handler ownership.
        pagerListeners.add(slidePlayListener);
        // SubscribeFunction subscribes a ProgressConsumer to progressSubject; the returned
        // Disposable is kept for onUnbind.
        subscription = RxUtil.replace(subscription, new SubscribeFunction(this));

        dataFetcher = TubeDetailDataFetcher.find(photoId);
        // With no fetcher for this photo the page has no data source, so the activity is closed
        // and nothing else is set up.
        if (dataFetcher == null) {
            Log.e("TubeSideFeedPresenter", "PhotoDetailDataFetcher is Null，finish activity");
            getActivity().finish();
        } else {
            dataSource = (TubeSlidePlayController) dataFetcher.getDataSource();
            // Removing before adding keeps a repeated bind from registering the listener twice.
            dataSource.removeListener(sideFeedListener);
            dataSource.addListener(sideFeedListener);

            // Starts from where the list really is: a translation of 0 means the list is open
            // (progress 0), any other value means closed (1).
            swipeProgress = tubePhotosLayout.getTranslationX() == 0 ? 0F : 1F;
            // A height of 0 means the root is not laid out yet, so sizing is deferred to a posted
            // runnable.
            if (rootView.getHeight() != 0) {
                updateLayoutSize();
                applyProgress(swipeProgress);
                addLayoutListener();
            } else {
                rootView.post(() -> {
                    // On the first bind screenHeight is still 0, so this runs once the root has
                    // any height; a root still at 0 is left to the layout listener.
                    if (rootView.getHeight() != screenHeight) {
                        updateLayoutSize();
                        applyProgress(swipeProgress);
                    }
                    addLayoutListener();
                });
            }
            // Redraws the current photo's side-list row when playback state changes.
            detailStateSource.getController().addPlayStateListener(new PlayStateListener(this));
        }
    }


    private void updateLayoutSize() {
        // Falls back to the screen height when the root has not been laid out.
        screenHeight = rootView.getHeight() != 0 ? rootView.getHeight() : ScreenUtils.getScreenHeight();
        // This equals screenHeight - 2 * min(topOffset, profileFeedMarginBottom); for example 1920
        // - 100 - 60 + 40 = 1800.
        minHeight = screenHeight - topOffset - profileFeedMarginBottom + Math.abs(topOffset - profileFeedMarginBottom);
    }


    private final SwipeListener swipeListener = new SwipeListener() {
        @Override
        public float computeProgress(float percent) {
            float progress;
            if (cachedTranslationX == null) {
                cachedTranslationX = tubePhotosLayout.getTranslationX();
            }
            // percent is a signed distance divided by the list width. If the list was open, moving
            // left keeps 0 and moving right opens toward 1 (width 300, percent 150 gives 0.5). If
            // closed, moving right keeps 1 and moving left lowers it (percent -150 gives 0.5, and
            // -400 clamps to 0).
            if (cachedTranslationX == 0) {
                progress = percent < 0 ? 0 : Math.min(1, Math.abs(percent) * 1F / tubeSideListWidth);
            } else {
                progress = percent > 0 ? 1 : Math.max(0, 1 - Math.abs(percent) * 1F / tubeSideListWidth);
            }
            return progress;
        }

        @Override
        public void onSwipe(float progress, boolean fromHost) {
            // Inactive pages ignore gestures; the active one updates its own views, forwards to
            // child listeners, and publishes for the other pages.
            if (sideFeedActive) {
                swipeProgress = progress;
                tubePhotosLayout.setTranslationX(tubeSideListWidth * progress);
                applyProgress(progress);
                for (SwipeListener swipeListener : swipeListeners) {
                    swipeListener.onSwipe(progress, fromHost);
                }
                progressSubject.onNext(progress);
            }
        }

        @Override
        public void onPreview(float progress) {
            for (SwipeListener swipeListener : swipeListeners) {
                swipeListener.onPreview(progress);
            }
        }

        @Override
        public void onPreviewEnd(float progress) {
            for (SwipeListener swipeListener : swipeListeners) {
                swipeListener.onPreviewEnd(progress);
            }
        }

        @Override
        public void onSwipeEnd(float progress) {
            // Cleared even when inactive, so the next gesture reads the translation again.
            cachedTranslationX = null;
            if (sideFeedActive) {
                swipeProgress = progress;
                // The pager is re-enabled only when the list ends fully closed; any other end
                // value leaves its enabled state as it is.
                if (swipeProgress == (float) 1) {
                    viewPager.setEnabled(true);
                }
                for (SwipeListener swipeListener : swipeListeners) {
                    swipeListener.onSwipeEnd(progress);
                }
            }
        }
    };

    private final DetailAttachListener slidePlayListener = new DetailAttachAdapter() {
        @Override
        public void onAttached() {
            sideFeedActive = true;
            // Takes over the shared gesture handler for this page.
            pageListenerHolder.setListener(swipeListener);
            // Resyncs with the list's real position, which may have moved while this page was
            // inactive.
            float progress = tubePhotosLayout.getTranslationX() == 0 ? 0F : 1F;
            if (progress != swipeProgress) {
                swipeProgress = progress;
                applyProgress(swipeProgress);
            }
            if (sideFeedAdapter != null) {
                sideFeedAdapter.slidePlayPresenter = slidePlayContext;
                // The previous selection is read before currentPhoto is replaced, so both its row
                // and the new row are redrawn.
                QPhoto currentSelectPhoto = sideFeedAdapter.getCurrentPhoto();
                sideFeedAdapter.currentPhoto = currentPhoto;
                sideFeedAdapter.paused = sideFeedAdapter.slidePlayPresenter.playerHost.getController().isPlaying2();
                if (currentSelectPhoto != null) {
                    final int index = sideFeedAdapter.indexOfPhoto(currentSelectPhoto);
                    sideFeedAdapter.notifyItemChanged(index, index);
                }
                final int currentIndex = sideFeedAdapter.indexOfPhoto(currentPhoto);
                sideFeedAdapter.notifyItemChanged(currentIndex, currentIndex);
                // Scrolling is posted so it runs after the pending row updates; a photo not in the
                // adapter gives a negative index and no scroll.
                if (currentIndex >= 0) {
                    sideFeedRecycler.post(new ScrollToPositionTask(TubeSwipePresenter.this, currentIndex));
                }
            }

            TubeDetailLogger.onPhotoSelected(currentPhoto);
        }

        @Override
        public void onDetached() {
            sideFeedActive = false;
            // Clears the handler only if it still holds this page's listener, so a listener set by
            // another page stays in place.
            if (pageListenerHolder.getListener() == swipeListener) {
                pageListenerHolder.setListener(null);
            }
        }
    };


    /**
     * 根据 progress 调整布局
     *
     * @param progress 进度
     */
    void applyProgress(float progress) {
        // All four cover sizes scale with 1 - progress; with width 300 and progress 0.25 the right
        // cover is 225 px wide, and at progress 1 every cover is 0.
        float leftMargin = (1 - progress) * narrowMargin;
        float topMargin = (1 - progress) * topOffset;
        float rightMargin = (1 - progress) * tubeSideListWidth;
        float bottomMargin = (1 - progress) * profileFeedMarginBottom;
        int visibility = progress == 1 ? View.GONE : View.VISIBLE;
        setViewVisibility(leftTopCorner, visibility);
        setViewVisibility(leftBottomCorner, visibility);
        setViewVisibility(rightTopCorner, visibility);
        setViewVisibility(rightBottomCorner, visibility);
        // A size of -1 tells setViewSize to leave that dimension unchanged.
        setViewSize(leftCover, (int) leftMargin, -1);
        setViewSize(topCover, -1, (int) topMargin);
        setViewSize(rightCover, (int) rightMargin, 0);
        setViewSize(bottomCover, -1, (int) bottomMargin);
        setViewSize(topFloatCover, -1, (int) topMargin);
        setViewSize(bottomFloatCover, -1, (int) bottomMargin);
        applySizeProgress(progress);
        // Only the active page fades the shared light view, which avoids fighting over it with
        // inactive pages.
        if (sideFeedActive) {
            setViewAlpha(slideProfileFeedLight, 1 - progress);
        }
        if (episodeText != null) {
            setViewAlpha(episodeText, 1 - progress);
        }

        // Fully closed: the marquee comes back only if this method hid it (INVISIBLE) and the
        // supplier is false; buttons are re-enabled, and alpha is animated only if it is not
        // already 1.
        if (progress == 1) {
            if (!booleanSupplier.get() && mBigMarqueeView.getVisibility() == View.INVISIBLE) {
                mBigMarqueeView.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < mRightButtons.getChildCount(); ++i) {
                View view = mRightButtons.getChildAt(i);
                view.setEnabled(true);
            }
            if (mRightButtons.getAlpha() != 1) {
                mRightButtons.animate().alpha(1).setDuration(300).start();
                mBigMarqueeView.animate().alpha(1).setDuration(300).start();
            }
        } else {
            // Any partial or open state cancels pending fade-ins, then hides and disables the
            // right buttons at once. The marquee is made INVISIBLE rather than GONE so the closed
            // branch can tell it was hidden here.
            if (mRightButtons.getAnimation() != null) {
                mRightButtons.clearAnimation();
            }
            if (mBigMarqueeView.getAnimation() != null) {
                mBigMarqueeView.clearAnimation();
            }
            if (mRightButtons.getAlpha() > 0) {
                for (int i = 0; i < mRightButtons.getChildCount(); ++i) {
                    mRightButtons.getChildAt(i).setEnabled(false);
                }
                mRightButtons.setAlpha(0);
            }
            if (mBigMarqueeView.getVisibility() == View.VISIBLE) {
                mBigMarqueeView.setAlpha(0);
                mBigMarqueeView.setVisibility(View.INVISIBLE);
            }
        }

        applyPlaceholderMargin(progress);
        applyBigMarqueeLayout(progress);
        applyControllerMargin(progress);
        ViewGroup.LayoutParams params;
        params = mLikeImageView.getLayoutParams();
        // The like image width follows the player width: screen width minus the uncovered part of
        // the list.
        params.width = (int) (ScreenUtils.getScreenWidth() - (tubeSideListWidth * (1 - progress)));
        mLikeImageView.setLayoutParams(params);
    }

    private static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    private static void setViewAlpha(View view, float alpha) {
        if (view != null && view.getAlpha() != alpha) {
            view.setAlpha(alpha);
        }
    }

    /**
     * A negative width or height means keep the current value; view must not be null here, unlike
     * the alpha and visibility helpers.
     */
    private static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (width >= 0) {
            layoutParams.width = width;
        }
        if (height >= 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    private void applySizeProgress(float progress) {
        // Linear interpolation; with minWidth 780, screenWidth 1080 and progress 0.5 the width is
        // 930. Height goes to the pager and this presenter's root; width goes only to listeners
        // and the background.
        int targetWidth = (int) (minWidth + (screenWidth - minWidth) * progress);
        int targetHeight = (int) (minHeight + (screenHeight - minHeight) * progress);
        viewPager.getLayoutParams().height = targetHeight;
        getRootView().getLayoutParams().height = targetHeight;
        for (int i = 0; i < sizeListeners.size(); ++i) {
            sizeListeners.get(i).onSizeChanged(targetWidth, targetHeight);
        }
        if (slideBackground != null) {
            slideBackground.getLayoutParams().width = targetWidth;
            slideBackground.getLayoutParams().height = targetHeight;
        }
    }

    private void applyPlaceholderMargin(float progress) {
        // Despite the variable name, this is the placeholder's right margin, which keeps it clear
        // of the visible part of the list.
        int topMargin = (int) (tubeSideListWidth * (1 - progress));
        if (mPlaceholderView != null) {
            ((ViewGroup.MarginLayoutParams) mPlaceholderView.getLayoutParams()).rightMargin = topMargin;
        }
    }


    private void applyBigMarqueeLayout(float progress) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mBigMarqueeView.getLayoutParams();
        marginLayoutParams.leftMargin = (int) (getResources().getDimensionPixelSize(TubeResources.DimenRes.margin_narrow) * (1 - progress));
        // The right margin is reduced by whatever the left margin gains, so their sum stays at the
        // marquee's configured margin.
        marginLayoutParams.rightMargin = getResources().getDimensionPixelSize(TubeResources.DimenRes.slide_play_big_marquee_mr) - marginLayoutParams.leftMargin;
        // The collapsed height is 18% of the content height: (1920 - 100 - 60) * 0.18 = 316. With
        // bigMarqueeHeight 500 and progress 0.5 the target is (500 - 316) * 0.5 + 316 = 408.
        int min = (int) ((screenHeight - profileFeedMarginTop - profileFeedMarginBottom) * 0.18f);
        int target = (int) ((bigMarqueeHeight - min) * progress + min);
        marginLayoutParams.height = target;
    }

    private void applyControllerMargin(float progress) {
        int targetMarginRight = (int) (tubeSideListWidth * (1 - progress));
        ((ViewGroup.MarginLayoutParams) mControllerPanel.getLayoutParams()).rightMargin = targetMarginRight;
    }


    private void addLayoutListener() {
        if (!layoutListenerAdded) {
            layoutListenerAdded = true;
            rootView.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    private PageListener sideFeedListener = new PageListener() {
        @Override
        public void onLoading(boolean loadingBeforeDataChanged) {
        }

        @Override
        public void onLoadingChanged(boolean loading, boolean empty) {
            // Acts only when loading starts, keeping the current photo's row in view while the
            // list updates.
            if (!loading || sideFeedAdapter == null) {
                return;
            }
            final int index = sideFeedAdapter.indexOfPhoto(currentPhoto);
            if (index >= 0) {
                sideFeedRecycler.post(new ListenerScrollTask(TubeSwipePresenter.this, index));
            }
        }

        @Override
        public void onError(boolean empty, Throwable error) {
        }

        @Override
        public void onDataChanged(boolean loading, boolean hasData) {
        }
    };

    void smoothScrollToPosition(@NonNull RecyclerView recyclerView,
                                @NonNull LinearLayoutManager manager, int position) {
        // A negative position, such as from a photo not in the adapter, scrolls nothing.
        if (position < 0) {
            return;
        }
        View targetView = manager.findViewByPosition(position);
        if (targetView != null) {
            // If the row has a view, scroll by its top so it lands at the top edge.
            int scrollBy = getViewTop(targetView);
            recyclerView.smoothScrollBy(0, scrollBy, interpolator);
        } else {
            // Without a view, the distance is estimated in whole rows of sideItemSpan from first
            // or last. A position between them that still has no view is not scrolled.
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            if (position < first) {
                int positionDiff = first - position;
                // For example, first = 10, position = 7, span 200 and first's top -50 give -600 +
                // -50 = -650 px.
                int scrollDiff = -positionDiff * sideItemSpan;
                int topDiff = getViewTop(manager.findViewByPosition(first));
                scrollDiff += topDiff;
                recyclerView.smoothScrollBy(0, scrollDiff, interpolator);
            } else if (position > last) {
                int positionDiff = position - last;
                int scrollDiff = positionDiff * sideItemSpan;
                int topDiff = getViewTop(manager.findViewByPosition(last));
                scrollDiff += topDiff;
                recyclerView.smoothScrollBy(0, scrollDiff, interpolator);
            }
        }
    }

    /**
     * A missing view counts as top 0, so the estimate uses whole rows only.
     */
    private static int getViewTop(View view) {
        if (view == null) {
            return 0;
        }
        return view.getTop();
    }

    @Override
    protected void onUnbind() {
        super.onUnbind();
        pagerListeners.remove(slidePlayListener);
        // Null when onBind finished the activity before a data source was found.
        if (dataSource != null) {
            dataSource.removeListener(sideFeedListener);
        }
        RxUtil.dispose(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared gesture handler only if this page still owns it, then stops watching
        // root layout changes.
        if (pageListenerHolder.getListener() == swipeListener) {
            pageListenerHolder.setListener(null);
        }
        if (rootView != null) {
            rootView.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

}
