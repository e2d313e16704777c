/*
 * Runs an auto-scrolling comment marquee in a RecyclerView and slides a top layout up as the
 * list's content grows. A queue holds a placeholder, a caption entry, up to ten loaded comments
 * and, in some cases, a follow-guide entry. showNextComment moves one item at a time from the
 * queue into the adapter, and a self-reposting runnable smooth-scrolls to each new item every 3.5
 * seconds. The runnable only runs while a slide is attached, isMarqueeActive holds and no bit in
 * stopFlags is set. Lifecycle, pager, offset, visibility and event-stream callbacks set or clear
 * those bits and reschedule the runnable. onBind resets the lists and queue, registers the
 * listeners, then resetMarquee refills the adapter; the first loaded page is merged into the queue
 * once per bind.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.collect.Lists;
import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.BigMarqueeScrollEvent;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.presenter.BigMarqueeRecyclerView;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.comment.CommentFactory;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.marquee.CommentMarqueeAdapter;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;
import com.velbeno.gifshow.homepage.util.HomepageUtils;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.viewpager.VerticalViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class TubeCommentBigMarqueePresenter extends PresenterV2 implements DefaultLifecycleObserver {

  private BaseActivity activity;

  /**
   * Pixel height used by updateTranslation as the top layout's starting translation, before any
   * scroll offset is subtracted.
   */
  private static final int marqueeHeight = GifshowApp.getAppContext().getResources()
      .getDimensionPixelSize(DetailResources.DimenRes.slide_play_big_marquee_height);

  /**
   * One marquee item is 31dp; onTargetFound counts scroll distance in steps of this size (for
   * example 93px at density 3).
   */
  private static final int itemHeight =
      ViewUtils.dpToPx(GifshowApp.getAppContext(), 31.0F);

  private static Interpolator interpolator = new AccelerateDecelerateInterpolator();

  /**
   * Circular queue: showNextComment takes from the head and re-appends every non-placeholder at
   * the tail, so real comments cycle while the placeholder is shown once per reset.
   */
  private final LinkedList<QComment> commentQueue = new LinkedList<>();
  /**
   * Up to ten non-empty comments from the latest page, plus comments added through ADD events;
   * used to rebuild the queue and as the size test in isMarqueeActive.
   */
  private final List<QComment> pageComments = Lists.newArrayList();
  private final Random random = new Random();
  private BigMarqueeRecyclerView recyclerView;
  private CommentMarqueeAdapter commentAdapter = new CommentMarqueeAdapter();
  // Each set bit is a reason to pause the marquee; it only runs while none is set.
  private BitSet stopFlags = new BitSet();
  private View topLayout;
  private RelativeLayout watchAllLayout;

  private LinearLayoutManager layoutManager;
  /**
   * Candidates for the author-praised tag, a subset of pageComments; refreshAuthorPraisedComment
   * picks one at random.
   */
  private List<QComment> authorPraisedComments = Lists.newArrayList();
  /**
   * Put at the head of the queue by resetCommentQueue and dropped once shown, because
   * showNextComment never re-queues placeholders.
   */
  private QComment placeholderComment = QComment.createPlaceholderComment();
  /**
   * True between onAttached and onDetached; while false, isMarqueeActive returns false and no
   * scheduling happens.
   */
  private boolean slideStarted;
  /**
   * Queue size right after resetCommentQueue in onBind, so it is 2 (placeholder and caption);
   * resetMarquee preloads this many items.
   */
  private int initialCount;
  /**
   * Lets the page listener merge only one page per bind; resetState clears it.
   */
  private boolean commentsLoaded;
  /**
   * The shared view pool is attached on the first bind only.
   */
  private boolean adapterInitialized;
  private Disposable scrollDisposable;
  private Disposable visibilityDisposable;
  /**
   * Sum of the recycler's vertical scroll deltas plus the item heights added after layout in
   * resetMarquee; drives updateTranslation.
   */
  private int scrollOffset;
  private boolean viewPagerListenerAdded;
  private Disposable praisedDisposable;
  /**
   * The comment currently showing the author-praised tag, or null when there are no candidates.
   */
  private QComment authorPraisedComment;

  /**
   * Shows one more item and scrolls to it, then reposts itself after 3.5 seconds only while the
   * marquee is active with no pause bits set; every pausing path removes it from ThreadHelper.
   */
  private final Runnable marqueeRunnable = new Runnable() {
    @Override
    public final void run() {
      // Read before the add, so lastIndex + 1 is the position of the item just appended; with 3
      // items it scrolls to position 3.
      int lastIndex = commentAdapter.getItemCount() - 1;
      showNextComment();
      recyclerView.smoothScrollToPosition(lastIndex + 1);
      if (isMarqueeActive() && stopFlags.cardinality() == 0) {
        ThreadHelper.postDelayed(this, 3500L);
      }
    }
  };
  @Nullable
  QPhoto photo;
  List<SlidePlayListener> slidePlayListeners;
  CommentListLoader commentLoader;
  PhotoDetailActivity.PhotoDetailParam photoDetailParam;
  SlidePlayContext slidePlayContext;
  Holder<Boolean> randomLookHolder;
  PublishSubject<BigMarqueeScrollEvent> bigMarqueeScrollEvents;

  TubePlayViewPager viewPager;
  List<HomepageOffsetCallback> offsetCallbacks;
  PublishSubject<ScreenVisibilityEvent> screenVisibilityEvents;
  DetailState detailParams;

  /**
   * Requires a non-empty queue. A user-info entry is skipped, though left re-queued at the tail,
   * once the adapter holds more than initialCount items on a no-caption page. The size > 1 test
   * stops the loop from spinning when that entry is the only item.
   */
  private void showNextComment() {
    QComment comment;
    while (true) {
      comment = commentQueue.pollFirst();
      if (!comment.getEntity().mIsPlaceholder) {
        commentQueue.offerLast(comment);
      }
      if (!(commentQueue.size() > 1 && comment.getEntity().mIsUserInfo
          && commentAdapter.getItemCount() > initialCount
          && isNoCaptionPage())) {
        break;
      }
    }

    commentAdapter.addComment(comment);
  }

  @Override
  protected final void onCreate() {
    super.onCreate();
    final View view = getRootView();
    this.topLayout = view.findViewById(DetailResources.IdRes.big_marquee_top_layout);

    this.recyclerView = view.findViewById(DetailResources.IdRes.slide_play_big_marquee);
    this.watchAllLayout = view.findViewById(DetailResources.IdRes.watch_all_episode);
    final TubeCommentBigMarqueePresenter presenter = this;
    // Comment add and delete events are handled on the main thread, and the subscription is
    // disposed with the presenter.
    Disposable disposable = EventBus.toObservable(
        CommentsEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event ->
            presenter.onCommentsEvent(event)
        , error ->
            onError(error));
    autoDispose(disposable);
    this.activity = HomepageUtils.getHostFromPresenter(this);
    // Registered so onResume and onPause can toggle pause bit 3.
    this.activity.getLifecycle().addObserver(this);

    this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public final void onScrolled(
          @NonNull RecyclerView recyclerView, int dx, int dy) {
        // Zero deltas are ignored; every real scroll adds to scrollOffset, which moves the top
        // layout up.
        if (dy == 0) {
          return;
        } else {
          scrollOffset = scrollOffset + dy;
        }
        updateTranslation();
      }
    });
    // Orientation 1 is vertical. The override gives each smooth scroll a custom scroller whose
    // duration barely depends on distance.
    this.layoutManager = new LinearLayoutManager(getContext(), 1, false) {
      @Override
      public final void smoothScrollToPosition(
          RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
          // Milliseconds per pixel; it starts at 6 and onTargetFound replaces it once the distance
          // is known.
          float speed = 6.0F;

          @Override
          protected final float calculateSpeedPerPixel(DisplayMetrics metrics) {
            return this.speed;
          }

          @Override
          protected final int calculateTimeForScrolling(int dt) {
            return (int) Math.ceil(Math.abs(dt) * calculateSpeedPerPixel(
                TubeCommentBigMarqueePresenter.this.getResources().getDisplayMetrics()));
          }

          @Override
          protected final void onTargetFound(
              View view,
              RecyclerView.State state,
              RecyclerView.SmoothScroller.Action action) {
            // The target view is forced visible before its offsets are measured.
            view.setVisibility(View.VISIBLE);
            int dx = calculateDxToMakeVisible(view, getHorizontalSnapPreference());
            int dy = calculateDyToMakeVisible(view, getVerticalSnapPreference());
            int distance = (int) Math.sqrt((double) (dx * dx + dy * dy));
            // Number of item heights needed to cover the distance, rounded up and at least 1. With
            // itemHeight 93, 150px gives 149/93 + 1 = 2 (speed 6), and 200px gives 199/93 + 1 = 3
            // (speed 7).
            int relativeSpeed = Math.max(1, (distance - 1) / TubeCommentBigMarqueePresenter.itemHeight + 1);
            float newSpeed;
            if (relativeSpeed <= 2) {
              newSpeed = 6.0F;
            } else {
              newSpeed = 7.0F;
            }
            // Dividing by distance makes the total time about newSpeed × itemHeight / density.
            // With distance 150, itemHeight 93 and density 3, the speed is 6 × 93 / 150 / 3 = 1.24
            // ms/px, so scrolling takes about 186 ms whatever the distance.
            float currentSpeed = (newSpeed * itemHeight) / distance / TubeCommentBigMarqueePresenter.this.getResources().getDisplayMetrics().density;
            this.speed = currentSpeed;
            int time = calculateTimeForDeceleration(distance);
            // A non-positive time leaves the action unchanged, so no scroll is started from here.
            if (time <= 0) {
              return;
            }

            action.update(-dx, -dy, time, interpolator);
          }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
      }
    };
    // Stacking from the end keeps the newest items at the bottom edge, where the marquee adds
    // them.
    this.layoutManager.setStackFromEnd(true);
    LinearLayoutManager layoutManager = this.layoutManager;
    layoutManager.setAutoMeasureEnabled(false);
    this.recyclerView.setLayoutManager(layoutManager);
    // With no item animator, added rows appear at once and only the smooth scroll provides motion.
    this.recyclerView.setItemAnimator(null);
    this.recyclerView.setAdapter(commentAdapter);
    final TubeCommentBigMarqueePresenter presenter2 = this;
    // Visibility changes of the list toggle pause bit 2.
    this.recyclerView.setOnVisibileChangedListener(() ->
        presenter2.onRecyclerVisibilityChanged());
  }

  private void onRecyclerVisibilityChanged() {
    if (!isMarqueeActive()) {
      return;
    }
    if (recyclerView.getVisibility() == View.VISIBLE) {
      // When the list becomes visible again, the marquee resumes after a 2-second delay if no
      // other pause bit is set.
      this.stopFlags.clear(2);
      scheduleMarquee(2000);
    } else {
      this.stopFlags.set(2);
      ThreadHelper.removeCallbacks(marqueeRunnable);
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // Stops the runnable and clears the lists before disposing the subscriptions and detaching the
    // observer, the adapter and the pager listener.
    resetState();
    RxUtil.dispose(scrollDisposable);
    RxUtil.dispose(visibilityDisposable);
    RxUtil.dispose(praisedDisposable);
    if (activity != null) {
      activity.getLifecycle().removeObserver(this);
    }
    if (recyclerView != null) {
      recyclerView.setAdapter(null);
    }

    if (viewPager != null) {
      final VerticalViewPager pager = this.viewPager;
      final ViewPager.OnPageChangeListener listener = this.pageChangeListener;
      if (pager.pageChangeListeners != null) {
        pager.pageChangeListeners.remove(listener);
      }
    }
  }

  @Override
  protected final void onBind() {
    // Clearing state first means a rebind starts with no pending runnable and empty comment lists.
    resetState();
    this.slidePlayListeners.add(slidePlayListener);
    commentAdapter.likeAnimView = (LottieAnimationView)
        getActivity().findViewById(DetailResources.IdRes.big_marquee_like_anim_view);
    commentAdapter.detailParam = this.photoDetailParam;
    commentAdapter.logger = new CommentLogger(commentAdapter.detailParam.mPhoto, true);
    commentAdapter.slidePlayContext = this.slidePlayContext;

    // The recycled view pool comes from detailParams and is attached only once per presenter
    // instance.
    if (!this.adapterInitialized) {
      this.adapterInitialized = true;
      CommentMarqueeAdapter.initViewPool(this.detailParams);
      this.layoutManager.setRecycleChildrenOnDetach(true);
      this.recyclerView.setRecycledViewPool(this.detailParams.recycledPoolPrimary);
    }

    final TubeCommentBigMarqueePresenter presenter = this;
    // Each subscription is kept in a field so onDestroy can dispose it.
    this.scrollDisposable = RxUtil.renewDisposable(this.scrollDisposable,
        v -> presenter.subscribeBigMarqueeScroll(v));

    this.visibilityDisposable = RxUtil.renewDisposable(this.visibilityDisposable,
        v -> presenter.subscribeScreenVisibility(v));
    if (!this.viewPagerListenerAdded) {
      this.viewPagerListenerAdded = true;
      this.viewPager.addPageChangeListener(this.pageChangeListener);
    }

    List<HomepageOffsetCallback> callbacks = this.offsetCallbacks;
    // A settled offset pauses with bit 5; any offset change clears it and reschedules after 2
    // seconds.
    callbacks.add(new NoopOffsetCallback() {
      @Override
      public final void onOffsetSettled(float offset) {
        if (TubeCommentBigMarqueePresenter.this.isMarqueeActive()) {
          TubeCommentBigMarqueePresenter.this.stopFlags.set(5);
          ThreadHelper.removeCallbacks(TubeCommentBigMarqueePresenter.this.marqueeRunnable);
        }
      }

      @Override
      public final void onOffsetChanged(float offset) {
        if (TubeCommentBigMarqueePresenter.this.isMarqueeActive()) {
          TubeCommentBigMarqueePresenter.this.stopFlags.clear(5);
          TubeCommentBigMarqueePresenter.this.scheduleMarquee(2000);
        }
      }
    });
    commentLoader.addPageListener(new PageListener() {
      @Override
      public final void onFlags(boolean hasCache, boolean hasMore) {
        // Only the first available page after a reset is merged, because commentsLoaded blocks
        // later callbacks.
        if (commentLoader.getLatestPage() != null && !commentsLoaded) {
          CommentResponse response = (CommentResponse) commentLoader.getLatestPage();
          List<QComment> commentList = response.getItems();
          if (commentList == null) {
            return;
          }
          pageComments.clear();

          int count = 0;
          for (QComment comment : commentList) {
            // The limit of ten counts only comments with non-empty text; empty ones are skipped
            // without counting.
            if (count >= 10) {
              break;
            } else if (!NumberFormatter.isEmpty(comment.getComment())) {
              pageComments.add(comment);
              if (comment.mIsAuthorPraised) {
                authorPraisedComments.add(comment);
              }
              ++count;
            }
          }

          // Inserted at the head, so the next items shown are the loaded comments, ahead of what
          // remains from the reset (the caption).
          commentQueue.addAll(0, pageComments);
          // Adds a follow-guide entry when the author has fans, the viewer does not follow them
          // and the page was not opened from a slide. It goes at index min(size, 2): after the
          // first two loaded comments, or after the only one.
          if (photo.getUser() != null && photo.getUser().mUserCounts != null && photo.getUser().mUserCounts.fanCount > 0L && !photo
              .getUser().mUserRelation.isFollow && slidePlayContext != null && !slidePlayContext.fromSlide) {
            if (pageComments.size() < 2) {
              commentQueue.add(pageComments.size(),
                  CommentFactory.createFollowGuideComment(photo.mEntity));
            } else {
              commentQueue.add(2,
                  CommentFactory.createFollowGuideComment(photo.mEntity));
            }
          } else if (pageComments.isEmpty()) {
            return;
          }
          refreshAuthorPraisedComment();
          commentsLoaded = true;
          // scheduleMarquee is only called when attached and active. If it posts the runnable, the
          // first comment appears after 500 ms; otherwise one is shown at once on source type 0 or
          // no-caption pages.
          if (slideStarted && isMarqueeActive() && scheduleMarquee(500)) {
            return;
          }

          if (viewPager.getSourceType() == 0
              || isNoCaptionPage()) {
            showNextComment();
            recyclerView.smoothScrollToPosition(commentAdapter.getItemCount());
          }
        }
      }

      @Override
      public final void onFlag(boolean hasMore) {
      }

      @Override
      public final void onError(boolean firstPage, Throwable error) {
      }
    });
    // The queue is reset to its two fixed entries before initialCount is taken and the adapter is
    // refilled.
    resetCommentQueue();
    initialCount = commentQueue.size();
    resetMarquee();
  }

  private Disposable subscribeBigMarqueeScroll(Void v) {
    return bigMarqueeScrollEvents.subscribe(this::onBigMarqueeScrollEvent);
  }

  private Disposable subscribeScreenVisibility(Void v) {
    return screenVisibilityEvents.subscribe(this::onScreenVisibilityEvent);
  }

  /**
   * Disposes the previous watch, picks a random candidate, marks it to show the tag, then
   * subscribes to its updates; with no candidates it clears the field.
   */
  private final void refreshAuthorPraisedComment() {
    RxUtil.dispose(this.praisedDisposable);
    if (authorPraisedComments.isEmpty()) {
      this.authorPraisedComment = null;
    } else {

      List<QComment> list = new ArrayList<>();
      list.addAll(this.authorPraisedComments);
      if (list.isEmpty()) {
        this.authorPraisedComment = null;
        return;
      }
      QComment randomItem = list.get(random.nextInt(list.size()));
      this.authorPraisedComment = randomItem;
      randomItem.getEntity().mIsShowAuthorPraisedTag = true;

      final TubeCommentBigMarqueePresenter presenter = this;

      this.praisedDisposable = RxUtil.renewDisposable(this.praisedDisposable,
          v -> presenter.subscribeAuthorPraised(v));
    }
  }

  private Disposable subscribeAuthorPraised(Void v) {
    // Only called right after authorPraisedComment is assigned a non-null value.
    return authorPraisedComment.observable().subscribe(this::onAuthorPraisedChanged);
  }

  /**
   * Acts only when the tagged comment loses its author praise; it clears the tag, drops that
   * candidate and picks another.
   */
  private void onAuthorPraisedChanged(QComment comment) {
    if (!comment.equals(authorPraisedComment) || comment.mIsAuthorPraised) {
      return;
    }
    authorPraisedComment.getEntity().mIsShowAuthorPraisedTag = false;
    authorPraisedComments.remove(authorPraisedComment);
    refreshAuthorPraisedComment();
  }

  /**
   * Sets scrollOffset to 0, which moves the top layout down to marqueeHeight, then refills the
   * adapter. In every caller the queue was just reset, so position 0 is the placeholder. One extra
   * item is shown on source type 0 or no-caption pages when the queue has more.
   */
  private void resetMarquee() {
    scrollOffset = 0;
    updateTranslation();
    commentAdapter.clear();
    int loopCount = initialCount;
    if ((viewPager.getSourceType() == 0
        || isNoCaptionPage()) && commentQueue.size() > loopCount) {
      ++loopCount;
    }

    for (int i = 0; i < loopCount; i++) {
      showNextComment();
    }
    // Jumps without animation to the last added position.
    recyclerView.scrollToPosition(loopCount - 1);
    // After the next layout, the margin and the heights of the items at positions 1 and 2 are
    // added to the offset. With marqueeHeight 300, margin 16 and heights 60 and 80, the top layout
    // ends at 300 − 156 = 144.
    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public final void onGlobalLayout() {
        // Removed on first call, so this measurement runs once per reset.
        recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        View view = layoutManager.findViewByPosition(1);
        if (view == null) {
          return;
        }
        int defaultMargin = TubeCommentBigMarqueePresenter.this.getResources()
            .getDimensionPixelSize(DetailResources.DimenRes.margin_default);
        scrollOffset = scrollOffset + defaultMargin;
        int viewHeight = view.getHeight();
        scrollOffset = scrollOffset + viewHeight;
        view = layoutManager.findViewByPosition(2);
        if (view != null) {
          viewHeight = view.getHeight();
          scrollOffset = scrollOffset + viewHeight;
        }

        updateTranslation();
      }
    });
  }

  private void onScreenVisibilityEvent(ScreenVisibilityEvent e) {
    // Taps toggle the watch-all layout on random-look pages even while the marquee is inactive.
    if (e.type == ChangeScreenVisibleEvent.Type.CLICK && e.visible) {
      if (photoDetailParam.mIsRandomLookPage) {
        watchAllLayout.setVisibility(View.VISIBLE);
      }
    } else if (e.type == ChangeScreenVisibleEvent.Type.CLICK && !e.visible) {
      if (photoDetailParam.mIsRandomLookPage) {
        watchAllLayout.setVisibility(View.INVISIBLE);
      }
    }
    if (!isMarqueeActive()) {
      return;
    }
    // Only SHOW_COMMENT events toggle pause bit 6.
    if (e.type != ChangeScreenVisibleEvent.Type.SHOW_COMMENT) {
      return;
    }
    if (e.visible) {
      stopFlags.clear(6);
      scheduleMarquee(2000);
    } else {
      stopFlags.set(6);
      ThreadHelper.removeCallbacks(marqueeRunnable);
    }
  }

  private void onBigMarqueeScrollEvent(BigMarqueeScrollEvent event) {
    if (!isMarqueeActive()) {
      return;
    }
    if (event.canScroll) {
      // The event chooses which pause bit it controls.
      stopFlags.clear(event.flag);
      scheduleMarquee(2000);
    } else {
      stopFlags.set(event.flag);
      ThreadHelper.removeCallbacks(marqueeRunnable);
    }
  }

  @Override
  public void onResume(@androidx.annotation.NonNull LifecycleOwner owner) {
    // Bit 3 is cleared even while inactive so the marquee can start once it becomes active.
    stopFlags.clear(3);
    if (isMarqueeActive()) {
      scheduleMarquee(2000);
    }
  }

  @Override
  public void onPause(@androidx.annotation.NonNull LifecycleOwner owner) {
    // Bit 3 is set even while inactive so a later schedule stays paused until resume.
    stopFlags.set(3);
    if (isMarqueeActive()) {
      ThreadHelper.removeCallbacks(marqueeRunnable);
    }
  }

  private void updateTranslation() {
    // Clamped at 0. With marqueeHeight 300 and scrollOffset 120 the translation is 180; any offset
    // of 300 or more gives 0.
    int offset = Math.max(marqueeHeight - scrollOffset, 0);
    float translationY = topLayout.getTranslationY();
    float newTranslationY = (float) offset;

    if (translationY != newTranslationY) {
      topLayout.setTranslationY(newTranslationY);
    }
  }

  /**
   * Returns true only when it posted the runnable, that is when no pause bit is set; any pending
   * run is always removed first.
   */
  private boolean scheduleMarquee(int delay) {
    ThreadHelper.removeCallbacks(marqueeRunnable);
    int cardinality = stopFlags.cardinality();
    new StringBuilder("run marquee stopCardinality ").append(cardinality);
    if (cardinality == 0) {
      ThreadHelper.removeCallbacks(marqueeRunnable);
      ThreadHelper.postDelayed(marqueeRunnable, delay);
      return true;
    } else {
      return false;
    }
  }

  /**
   * With three or more page comments the marquee keeps cycling. With fewer, it runs only while the
   * adapter holds no more items than the queue. For one comment the queue is [comment, caption],
   * so it stops once the adapter has a third item.
   */
  private boolean isMarqueeActive() {
    if (!this.slideStarted) {
      return false;
    }
    if (this.pageComments.size() < 3) {
      return this.commentAdapter.getItemCount() <= this.commentQueue.size();
    } else {
      return true;
    }
  }

  /**
   * A caption-less photo on source type 1.
   */
  private final boolean isNoCaptionPage() {
    return NumberFormatter.isEmpty(this.photo.getCaption())
        && this.viewPager.getSourceType() ==
        1;
  }

  /**
   * The queue always restarts with exactly two entries, the placeholder then the caption.
   */
  private final void resetCommentQueue() {
    this.commentQueue.clear();
    this.commentQueue.add(this.placeholderComment);
    QComment captionComment = CommentFactory.createCaptionComment(this.photo.mEntity);
    this.commentQueue.add(captionComment);
  }

  /**
   * Appends the known page comments after the two fixed entries.
   */
  private final void restoreCommentQueue() {
    resetCommentQueue();
    this.commentQueue.addAll(this.pageComments);
  }

  /**
   * The queue and the adapter are not touched here; callers reset those separately.
   */
  private final void resetState() {
    this.commentsLoaded = false;
    this.scrollOffset = 0;
    this.pageComments.clear();
    this.authorPraisedComments.clear();
    ThreadHelper.removeCallbacks(this.marqueeRunnable);
  }

  private final void onCommentsEvent(CommentsEvent commentsEvent) {
    if (this.getActivity() == null) {
      return;
    }
    // Only events for this activity instance and this photo are handled.
    if (this.getActivity().hashCode() == commentsEvent.activityHash && this.photo.equals(commentsEvent.photo)) {
      if (commentsEvent.operation == CommentsEvent.Operation.ADD) {
        // A new comment goes to the head and is shown at once. Running the runnable directly also
        // reposts it if the marquee is active.
        this.commentQueue.offerFirst(commentsEvent.comment);
        this.pageComments.add(commentsEvent.comment);
        ThreadHelper.removeCallbacks(this.marqueeRunnable);
        this.marqueeRunnable.run();
      } else if (commentsEvent.operation == CommentsEvent.Operation.DELETE) {
        int i = this.commentQueue.indexOf(commentsEvent.comment);
        if (i == -1) {
          return;
        }
        // Candidates are removed before refreshing, so the re-pick cannot choose the deleted
        // comment.
        this.authorPraisedComments.remove(commentsEvent.comment);
        this.pageComments.remove(commentsEvent.comment);
        QComment deletedComment = commentsEvent.comment;
        if (deletedComment.equals(this.authorPraisedComment)) {
          this.refreshAuthorPraisedComment();
        }

        this.commentQueue.remove(i);
        // If the deletion leaves the marquee inactive, the queue and adapter are rebuilt from
        // scratch instead of removing one row.
        if (!this.isMarqueeActive()) {
          this.restoreCommentQueue();
          this.resetMarquee();
          return;
        }

        this.commentAdapter.removeComment(commentsEvent.comment);
      }
    }
  }

  private static final void onError(Throwable it) {
  }

  private final SlidePlayListener slidePlayListener = new SlidePlayListenerAdapter() {
    @Override
    public final void onAttached() {
      // Attaching clears every pause bit. Source type 0 with random-look on starts paused with bit
      // 2, and the first item waits 3.5 seconds.
      slideStarted = true;
      stopFlags.clear();
      if (viewPager.getSourceType() == 0
          && randomLookHolder.get() == true) {
        stopFlags.set(2);
      }
      if (isMarqueeActive()) {
        scheduleMarquee(3500);
      }
    }

    @Override
    public final void onDetached() {
      // Detaching stops the runnable and rebuilds the queue and adapter, ready for the next
      // attach.
      slideStarted = false;
      ThreadHelper.removeCallbacks(marqueeRunnable);
      restoreCommentQueue();
      resetMarquee();
    }
  };

  private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public final void onPageScrolled(
        int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
      // Pager drags are ignored unless a slide is attached and the marquee is active.
      if (slideStarted && TubeCommentBigMarqueePresenter.this.isMarqueeActive()) {
        // Bit 7 pauses the marquee while the pager is dragged, and it is cleared only on idle if
        // this listener set it.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
          stopFlags.set(7);
          ThreadHelper.removeCallbacks(marqueeRunnable);
        } else if (state == ViewPager.SCROLL_STATE_IDLE && stopFlags.get(7)) {
          stopFlags.clear(7);
          scheduleMarquee(2000);
        }
      }
    }
  };
}
