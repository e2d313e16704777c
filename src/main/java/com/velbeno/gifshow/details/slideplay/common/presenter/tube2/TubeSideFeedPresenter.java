/*
 * Moves a tube detail page between a full-size player and a collapsed layout that shows a side
 * list of episodes. One progress value drives this: 1 means full size, with the list shifted right
 * by sideListWidth, and 0 means collapsed with the list visible. While the page is attached,
 * slide-panel callbacks set the progress and publish it through slideProgressSubject. While it is
 * not attached, the page follows the published values instead. applyProgress then resizes the
 * covers, pager, root, margins and like image, and shows or hides the buttons and marquee. The
 * presenter also keeps the side-list adapter pointed at the current photo and scrolls the list to
 * it.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube2;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.common.SideFeedAdapter;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.model.TubeDataSource;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.ScrollRangeListener;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.List;

public class TubeSideFeedPresenter extends PresenterV2 {
  private static final int narrowMargin;
  public static final int sideListWidth;
  private static final int profileFeedMarginTop;
  private static final int profileFeedMarginBottom;
  /**
   * Height of one side-list row plus the gap between rows; used to estimate scroll distances to
   * rows that are not laid out.
   */
  private static final int sideItemSpan;
  private static final int bigMarqueeHeight;
  private static AccelerateDecelerateInterpolator interpolator;
  private View slideBackground;
  private View contentRoot;

  private RecyclerView tubeRecyclerView;
  private SideFeedAdapter adapter;
  private View tubePhotosLayout;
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
  /**
   * Cached height of the content root; layout changes that match it are ignored.
   */
  private int contentHeight;
  private int collapsedWidth;
  private int collapsedHeight;
  private int screenWidth;
  /**
   * Translation of the side list captured at the first mapOffset call of a gesture;
   * onOffsetChanged resets it to null so the next gesture reads it again.
   */
  private Float startTranslationX;
  private ViewGroup rightButtonLayout;
  private View photoDetailPlaceholder;
  private View likeImage;
  private View bigMarquee;
  private View playerController;
  /**
   * True between onAttached and onDetached; it selects whether this page drives the progress
   * through the panel callback or follows slideProgressSubject.
   */
  boolean slidePanelOpen;
  float slideProgress = 1.0F;
  /**
   * Guards addLayoutListener so the layout listener is added at most once.
   */
  private boolean layoutListenerAttached;
  private Disposable disposable;
  private TubeDetailDataFetcher dataFetcher;
  private TubeDataSource detailViewModel;
  String tubeId;
  SlidePlayContext slidePlayContext;
  SlidePanelController slidePanelHolder;
  TubePlayViewPager tubePlayPager;
  List<ScrollRangeListener> sizeChangeListeners;
  List<HomepageOffsetCallback> slideListeners;
  List<SlidePlayListener> slidePlayListeners;
  QPhoto photo;
  DetailController pageEvents;
  PublishSubject<Float> slideProgressSubject;
  Holder<Boolean> marqueeVisibleFlag;
  private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Reacts only when the bottom edge really moves to a nonzero value other than the cached
      // height, so ordinary layout passes do not reapply the sizes.
      if (bottom != oldBottom && bottom != 0 && bottom != TubeSideFeedPresenter.this.contentHeight) {
        updateLayoutSizes();
        applyProgress(TubeSideFeedPresenter.this.slideProgress);
      }
    }
  };

  private final HomepageOffsetCallback slidePanelCallback = new HomepageOffsetCallback() {

    @Override
    public void onOffsetChanged(float offset) {
      startTranslationX = null;
      if (slidePanelOpen) {
        slideProgress = offset;
        // The pager is enabled again only at exactly full size; this callback never disables it.
        if (slideProgress == 1.0F) {
          tubePlayPager.setEnabled(true);
        }

        // The pager is told the panel is open whenever progress is below 1.
        tubePlayPager.setSlidePanelOpen(slideProgress < 1.0F);
        Iterator iterator = slideListeners.iterator();

        while(iterator.hasNext()) {
          HomepageOffsetCallback listener = (HomepageOffsetCallback)iterator.next();
          listener.onOffsetChanged(offset);
        }

      }
    }

    @Override
    public void onOffsetDragged(float offset) {
      Iterator iterator = slideListeners.iterator();

      while(iterator.hasNext()) {
        HomepageOffsetCallback listener = (HomepageOffsetCallback)iterator.next();
        listener.onOffsetDragged(offset);
      }

    }

    @Override
    public void onOffsetChangedAnimated(float offset, boolean animated) {
      if (slidePanelOpen) {
        TubeSideFeedPresenter.this.slideProgress = offset;
        // Example: with sideListWidth 300 and offset 0.5, the list moves 150 px to the right.
        TubeSideFeedPresenter.this.tubePhotosLayout.setTranslationX(offset * (float)sideListWidth);
        applyProgress(offset);
        Iterator iterator = slideListeners.iterator();

        while(iterator.hasNext()) {
          HomepageOffsetCallback listener = (HomepageOffsetCallback)iterator.next();
          listener.onOffsetChangedAnimated(offset, animated);
        }

        // Publishes the value so pages that are not attached can follow it in onSlideProgress.
        slideProgressSubject.onNext(offset);
      }
    }

    @Override
    public void onOffsetSettled(float offset) {
      Iterator iterator = slideListeners.iterator();

      while(iterator.hasNext()) {
        HomepageOffsetCallback listener = (HomepageOffsetCallback)iterator.next();
        listener.onOffsetSettled(offset);
      }

    }

    @Override
    public float mapOffset(float offset) {
      if (TubeSideFeedPresenter.this.startTranslationX == null) {
        TubeSideFeedPresenter.this.startTranslationX = TubeSideFeedPresenter.this.tubePhotosLayout.getTranslationX();
      }

      // Starting collapsed (translation 0), a rightward drag maps to the dragged fraction of
      // sideListWidth, capped at 1, and a leftward drag maps to 0; e.g. 120 px with width 300
      // gives 0.4. Starting shifted, a rightward drag gives 1 and a leftward 120 px gives 1 - 0.4
      // = 0.6, floored at 0.
      if (TubeSideFeedPresenter.this.startTranslationX == 0.0F) {
        return offset < 0.0F ? 0.0F : Math.min(1.0F, Math.abs(offset) * 1.0F / (float)sideListWidth);
      } else {
        return offset > 0.0F ? 1.0F : Math.max(0.0F, 1.0F - Math.abs(offset) * 1.0F / (float)sideListWidth);
      }
    }
  };
  private final SlidePlayListener detailListener = new SlidePlayListenerAdapter() {
    @Override
    public void onDetached() {
      TubeSideFeedPresenter.this.slidePanelOpen = false;
      // Clears the panel listener only if it is still this page's, so a callback already installed
      // by another page is kept.
      if (TubeSideFeedPresenter.this.slidePanelHolder.getListener() == TubeSideFeedPresenter.this.slidePanelCallback) {
        TubeSideFeedPresenter.this.slidePanelHolder.setListener(null);
      }

    }

    @Override
    public void onAttached() {
      TubeSideFeedPresenter.this.slidePanelOpen = true;
      TubeSideFeedPresenter.this.slidePanelHolder.setListener(TubeSideFeedPresenter.this.slidePanelCallback);
      // Snaps progress to 0 or 1 from the list's translation and reapplies the layout only when
      // that differs from the current value.
      float finalProgress = TubeSideFeedPresenter.this.tubePhotosLayout.getTranslationX() == 0.0F ? 0.0F : 1.0F;
      if (finalProgress != TubeSideFeedPresenter.this.slideProgress) {
        TubeSideFeedPresenter.this.slideProgress = finalProgress;
        applyProgress(TubeSideFeedPresenter.this.slideProgress);
      }

      if (adapter != null) {
        adapter.detailController = slidePlayContext;
        QPhoto prev = adapter.getCurrentPhoto();
        adapter.currentPhoto = TubeSideFeedPresenter.this.photo;
        // The paused flag is copied from the current session so the highlighted row shows the
        // right play state.
        adapter.paused = adapter.detailController.sessionManager.getCurrentSession().isPaused();
        // Rebinds both the previously current row and the new one; the index itself is passed as
        // the change payload.
        if (prev != null) {
          int prevIndex = adapter.indexOfPhoto(prev);
          adapter.notifyItemChanged(prevIndex, prevIndex);
        }

        int currentIndex = adapter.indexOfPhoto(TubeSideFeedPresenter.this.photo);
        adapter.notifyItemChanged(currentIndex, currentIndex);
        if (currentIndex >= 0) {
          // Posted so the scroll runs after the RecyclerView has handled the item changes.
          TubeSideFeedPresenter.this.tubeRecyclerView.post(() -> {
            scrollToPhoto(currentIndex);
          });
        }
      }

      SlidePlayLogger2 logger = SlidePlayLogger2.instance;
      SlidePlayLogger2.onPhotoHide(TubeSideFeedPresenter.this.photo);
    }
  };
  private PageListener photoChangeListener = new PageListener() {
    private void scrollToPosition(int position) {
      TubeSideFeedPresenter.this.smoothScrollToPosition(TubeSideFeedPresenter.this.tubeRecyclerView, (LinearLayoutManager)TubeSideFeedPresenter.this.tubeRecyclerView.getLayoutManager(), position);
    }

    @Override
    public void onFlags(boolean shouldScroll, boolean cached) {
      // Scrolls to the current photo only when the data source asks for it and the photo is in the
      // adapter.
      if (shouldScroll) {
        int position = TubeSideFeedPresenter.this.adapter.indexOfPhoto(TubeSideFeedPresenter.this.photo);
        if (position >= 0) {
          TubeSideFeedPresenter.this.tubeRecyclerView.post(() -> {
            scrollToPosition(position);
          });
        }
      }

    }
  };

  /**
   * Runs from a post when the root had no height at bind time; sizes are recomputed only if the
   * measured height differs from the cache.
   */
  private void onContentLaidOut() {
    if (this.contentRoot.getHeight() != contentHeight) {
      updateLayoutSizes();
      applyProgress(slideProgress);
    }

    addLayoutListener();
  }

  private void notifyCurrentItemChanged(int state) {
    // Acts only when this page's photo is the adapter's current one; an empty payload requests a
    // partial rebind of that row.
    if (adapter != null && photo.equals(adapter.getCurrentPhoto())) {
      if (adapter.paused && state == 4 || !adapter.paused && state == 3) {
        int position = adapter.indexOfPhoto(photo);
        if (position >= 0) {
          adapter.notifyItemChanged(position, "");
        }
      }

    }
  }

  private void updateLayoutSizes() {
    // Falls back to the screen's long side while the root has not been measured.
    contentHeight = this.contentRoot.getHeight() != 0 ? this.contentRoot.getHeight() : ScreenUtils.getScreenLongSide();
    // Since a + b - |a - b| = 2 * min(a, b), this equals contentHeight minus twice the smaller of
    // topOffset and the bottom margin; e.g. 2000 - 150 - 100 + 50 = 1800.
    collapsedHeight = contentHeight - topOffset - profileFeedMarginBottom + Math.abs(topOffset - profileFeedMarginBottom);
  }

  private void applyProgress(float progress) {
    // Cover sizes shrink linearly to 0 at progress 1; at 0.25 each cover is 75% of its full margin
    // or width.
    float leftWidth = (float)narrowMargin * (1.0F - progress);
    float topHeight = (float)topOffset * (1.0F - progress);
    float rightWidth = (float)sideListWidth * (1.0F - progress);
    float bottomHeight = (float)profileFeedMarginBottom * (1.0F - progress);
    boolean expanded = progress == 1.0F;
    // One index serves both button loops below.
    byte childIndex = 0;
    setViewVisibility(leftTopCorner, expanded ? View.GONE : View.VISIBLE);
    setViewVisibility(leftBottomCorner, expanded ? View.GONE : View.VISIBLE);
    setViewVisibility(rightTopCorner, expanded ? View.GONE : View.VISIBLE);
    setViewVisibility(rightBottomCorner, expanded ? View.GONE : View.VISIBLE);
    // -1 leaves that dimension untouched (see setViewSize); the right cover's height is set to 0.
    setViewSize(leftCover, (int)leftWidth, -1);
    setViewSize(topCover, -1, (int)topHeight);
    setViewSize(rightCover, (int)rightWidth, 0);
    setViewSize(bottomCover, -1, (int)bottomHeight);
    setViewSize(topFloatCover, -1, (int)topHeight);
    setViewSize(bottomFloatCover, -1, (int)bottomHeight);
    applyHeights(progress);
    if (slidePanelOpen) {
      setViewAlpha(profileFeedLight, 1.0F - progress);
    }

    if (this.episodeText != null) {
      setViewAlpha(this.episodeText, 1.0F - progress);
    }

    if (progress == 1.0F) {
      // The marquee is shown again only when it was hidden by the collapsed branch below and the
      // flag is false.
      if (!this.marqueeVisibleFlag.get() && this.bigMarquee.getVisibility() == View.INVISIBLE) {
        this.bigMarquee.setVisibility(View.VISIBLE);
      }

      while(childIndex < this.rightButtonLayout.getChildCount()) {
        this.rightButtonLayout.getChildAt(childIndex).setEnabled(true);
        ++childIndex;
      }

      // Fades buttons and marquee in over 300 ms, only if the buttons are not already fully
      // opaque.
      if (this.rightButtonLayout.getAlpha() != 1.0F) {
        this.rightButtonLayout.animate().alpha(1.0F).setDuration(300L).start();
        this.bigMarquee.animate().alpha(1.0F).setDuration(300L).start();
      }
    } else {
      // Pending fade-ins are cancelled first so a running alpha animation cannot bring the buttons
      // or marquee back while collapsing.
      if (this.rightButtonLayout.getAnimation() != null) {
        this.rightButtonLayout.clearAnimation();
      }
      this.rightButtonLayout.animate().cancel();

      if (this.bigMarquee.getAnimation() != null) {
        this.bigMarquee.clearAnimation();
      }
      this.bigMarquee.animate().cancel();

      // Buttons are disabled and hidden once; after alpha reaches 0 this block is skipped.
      if (this.rightButtonLayout.getAlpha() > 0.0F) {
        for(childIndex = 0; childIndex < rightButtonLayout.getChildCount(); ++childIndex) {
          rightButtonLayout.getChildAt(childIndex).setEnabled(false);
        }

        rightButtonLayout.setAlpha(0.0F);
      }

      if (bigMarquee.getVisibility() == View.VISIBLE) {
        this.bigMarquee.setAlpha(0.0F);
        this.bigMarquee.setVisibility(View.INVISIBLE);
      }
    }

    applyPlaceholderMargin(progress);
    applyMarqueeLayout(progress);
    applyControllerMargin(progress);
    setViewAlpha(this.topShadow, progress);
    ViewGroup.LayoutParams likeParams = likeImage.getLayoutParams();
    // Example: screen short side 1080, list 300, progress 0.5 gives 1080 - 150 = 930 px.
    likeParams.width = (int)((float)ScreenUtils.getScreenShortSide() - (float)sideListWidth * (1.0F - progress));
    likeImage.setLayoutParams(likeParams);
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

  // A negative width or height leaves that dimension unchanged.
  private static void setViewSize(View view, int width, int height) {
    // Changes the existing params in place and sets them back so the view lays out again.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (width >= 0) {
      params.width = width;
    }

    if (height >= 0) {
      params.height = height;
    }

    view.setLayoutParams(params);
  }

  private void applyHeights(float progress) {
    // Interpolates between collapsed and full size; e.g. collapsedWidth 780 and screenWidth 1080
    // at progress 0.5 give 930.
    int currentWidth = (int)((float)this.collapsedWidth + (float)(this.screenWidth - this.collapsedWidth) * progress);
    int currentHeight = (int)((float)this.collapsedHeight + (float)(this.contentHeight - this.collapsedHeight) * progress);
    this.tubePlayPager.getLayoutParams().height = currentHeight;
    this.getRootView().getLayoutParams().height = currentHeight;

    // Each size listener receives the interpolated width and height on every progress change.
    for(int index = 0; index < this.sizeChangeListeners.size(); ++index) {
      sizeChangeListeners.get(index).onScrollRangeChanged(currentWidth, currentHeight);
    }

    if (this.slideBackground != null) {
      this.slideBackground.getLayoutParams().width = currentWidth;
      this.slideBackground.getLayoutParams().height = currentHeight;
    }

  }

  private void applyPlaceholderMargin(float progress) {
    int rightMargin = (int)((float)sideListWidth * (1.0F - progress));
    if (this.photoDetailPlaceholder != null) {
      ((ViewGroup.MarginLayoutParams)this.photoDetailPlaceholder.getLayoutParams()).rightMargin = rightMargin;
    }

  }

  private void applyMarqueeLayout(float progress) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.bigMarquee.getLayoutParams();
    // The left margin shrinks with progress, and the right margin is the configured margin minus
    // the left one.
    params.leftMargin = (int)((float)this.getResources().getDimensionPixelSize(R.dimen.margin_narrow) * (1.0F - progress));
    params.rightMargin = this.getResources().getDimensionPixelSize(R.dimen.slide_play_big_marquee_mr) - params.leftMargin;
    // Collapsed height is 18% of the content height minus both feed margins; e.g. (2000 - 100 -
    // 100) * 0.18 = 324, and at progress 0.5 with bigMarqueeHeight 200 the height is 262.
    int collapsedMarqueeHeight = (int)((float)(contentHeight - profileFeedMarginTop - profileFeedMarginBottom) * 0.18F);
    params.height = (int)((float)collapsedMarqueeHeight + (float)(bigMarqueeHeight - collapsedMarqueeHeight) * progress);
  }

  private void applyControllerMargin(float progress) {
    if (playerController != null) {
      int rightMargin = (int)((float)sideListWidth * (1.0F - progress));
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)playerController.getLayoutParams();
      params.rightMargin = rightMargin;
    }
  }

  private void addLayoutListener() {
    if (!this.layoutListenerAttached) {
      this.layoutListenerAttached = true;
      this.contentRoot.addOnLayoutChangeListener(this.layoutChangeListener);
    }

  }

  private void scrollToPhoto(int position) {
    this.smoothScrollToPosition(this.tubeRecyclerView, (LinearLayoutManager)this.tubeRecyclerView.getLayoutManager(), position);
  }

  /**
   * A row that is laid out is scrolled so its top meets the list's top. Otherwise the distance is
   * estimated from the nearest visible row: with first visible 5, target 2, span 200 and anchor
   * top -40, dy = -600 - 40 = -640. Negative positions are ignored.
   */
  private void smoothScrollToPosition(@NonNull RecyclerView recyclerView, @NonNull LinearLayoutManager layoutManager, int position) {
    if (position >= 0) {
      View item = layoutManager.findViewByPosition(position);
      if (item != null) {
        recyclerView.smoothScrollBy(0, getViewTop(item), interpolator);
      } else {
        // Off-screen targets are estimated from the nearest visible item and the fixed item span.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        View anchor;
        if (position < firstVisible) {
          anchor = layoutManager.findViewByPosition(firstVisible);
          recyclerView.smoothScrollBy(0, -(firstVisible - position) * sideItemSpan + getViewTop(anchor), interpolator);
        } else if (position > lastVisible) {
          anchor = layoutManager.findViewByPosition(lastVisible);
          recyclerView.smoothScrollBy(0, (position - lastVisible) * sideItemSpan + getViewTop(anchor), interpolator);
        }
      }
    }

  }

  private static int getViewTop(View view) {
    // A missing view counts as top 0.
    return view == null ? 0 : view.getTop();
  }

  @Override
  protected final void onCreate() {
    // Background, covers, corners and shadows come from the activity; the overlay views below come
    // from this presenter's root view.
    this.slideBackground = this.getActivity().findViewById(R.id.slide_play_background);
    this.contentRoot = this.getActivity().findViewById(android.R.id.content);

    this.tubeRecyclerView = this.getActivity().findViewById(R.id.tube_photos_recycler_view);
    this.tubePhotosLayout = this.getActivity().findViewById(R.id.tube_photos_layout);
    this.profileFeedLight = this.getActivity().findViewById(R.id.slide_profile_feed_light);
    this.episodeText = this.getActivity().findViewById(R.id.episode_text);
    this.leftCover = this.getActivity().findViewById(R.id.slide_left_cover);
    this.topCover = this.getActivity().findViewById(R.id.slide_top_cover);
    this.rightCover = this.getActivity().findViewById(R.id.slide_right_cover);
    this.bottomCover = this.getActivity().findViewById(R.id.slide_bottom_cover);
    this.leftTopCorner = this.getActivity().findViewById(R.id.slide_left_top_corner);
    this.leftBottomCorner = this.getActivity().findViewById(R.id.slide_left_bottom_corner);
    this.rightTopCorner = this.getActivity().findViewById(R.id.slide_right_top_corner);
    this.rightBottomCorner = this.getActivity().findViewById(R.id.slide_right_bottom_corner);
    this.topFloatCover = this.getActivity().findViewById(R.id.slide_play_top_float_cover);
    this.bottomFloatCover = this.getActivity().findViewById(R.id.slide_play_bottom_float_cover);
    this.topShadow = this.getActivity().findViewById(R.id.top_shadow);
    View playerOverlay = this.getRootView();
    this.rightButtonLayout = playerOverlay.findViewById(R.id.right_button_layout);
    this.photoDetailPlaceholder = playerOverlay.findViewById(R.id.photo_detail_placeholder);
    this.likeImage = playerOverlay.findViewById(R.id.slide_play_like_image);
    this.bigMarquee = playerOverlay.findViewById(R.id.slide_play_big_marquee);
    this.playerController = playerOverlay.findViewById(R.id.player_controller);
    this.screenWidth = ScreenUtils.getScreenShortSide();
    // The collapsed width leaves room for the side list at the screen's right edge.
    this.collapsedWidth = this.screenWidth - sideListWidth;
    // The adapter may be null; every use checks for that.
    this.adapter = (SideFeedAdapter)this.tubeRecyclerView.getAdapter();
  }

  @Override
  @SuppressLint("RxJavaEmptyErrorConsumer")
  protected final void onBind() {
    slidePlayListeners.add(detailListener);
    // The subscription is kept in disposable and disposed in onUnbind; it applies published
    // progress only while this page is not attached.
    disposable = RxUtil.replace(disposable, new com.google.common.base.Function() {
      @Override
      @SuppressLint("RxJavaEmptyErrorConsumer")
      public Object apply(Object object) {
        return slideProgressSubject.subscribe(progress -> onSlideProgress((Float)progress));
      }

      private void onSlideProgress(Float newValue) {
        if (!slidePanelOpen && newValue != slideProgress) {
          slideProgress = newValue;
          applyProgress(slideProgress);
        }

      }
    });
    dataFetcher = TubeDetailDataFetcher.create(tubeId);
    // Without a data fetcher the activity finishes and none of the layout setup below runs.
    if (dataFetcher == null) {
      Log.e("TubeSideFeedPresenter", "PhotoDetailDataFetcher is Null，finish activity");
      getActivity().finish();
    } else {
      detailViewModel = (TubeDataSource) this.dataFetcher.getDataSource();
      // Removed before adding so repeated binds do not register the listener twice.
      detailViewModel.removeListener(photoChangeListener);
      detailViewModel.addListener(photoChangeListener);
      slideProgress = tubePhotosLayout.getTranslationX() != 0.0F ? 1.0F : 0.0F;
      // If the root is already measured, sizes are applied now; otherwise the work is posted until
      // after layout.
      if (contentRoot.getHeight() != 0) {
        updateLayoutSizes();
        applyProgress(slideProgress);
        addLayoutListener();
      } else {
        contentRoot.post(() -> {
          onContentLaidOut();
        });
      }

      pageEvents.getPlayer().addStateChangeListener(state -> {
        notifyCurrentItemChanged(state);
      });
    }
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    if (this.detailViewModel != null) {
      this.detailViewModel.removeListener(this.photoChangeListener);
    }
    this.slidePlayListeners.remove(this.detailListener);
    RxUtil.dispose(this.disposable);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // Releases the panel callback only if it is still this page's, then stops listening for
    // content layout changes.
    if (slidePanelHolder.getListener() == slidePanelCallback) {
      slidePanelHolder.setListener(null);
    }

    if (this.contentRoot != null) {
      this.contentRoot.removeOnLayoutChangeListener(this.layoutChangeListener);
    }

  }

  static {
    // Dimensions are read once per process from the application context when the class
    // initializes.
    narrowMargin = GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.margin_narrow);
    sideListWidth = GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.tube_play_side_list_width);
    profileFeedMarginTop = GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.slide_play_profile_feed_margin_top);
    profileFeedMarginBottom = GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.slide_play_profile_feed_margin_bottom);
    sideItemSpan = GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.tube_play_side_item_height) + GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.margin_narrow);
    bigMarqueeHeight = GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.slide_play_big_marquee_height);
    interpolator = new AccelerateDecelerateInterpolator();
  }

  /**
   * Status bar height plus the feed's top margin. Static fields initialize in textual order, so
   * this runs after the static block has set profileFeedMarginTop.
   */
  private static final int topOffset = profileFeedMarginTop + ViewUtils.getStatusBarHeight(GifshowApp.getAppContext());
}
