/*
 * Drives a vertically scrolling marquee of comments under a played item: a circular queue feeds
 * one comment at a time into the adapter, and a delayed runnable appends the next comment and
 * smooth-scrolls to it every 3.5 seconds. Playback attach and detach, view pager drags, home
 * scrolls and lifecycle callbacks pause and resume it by setting and clearing bits in stopFlags.
 * The timer is posted only while no bit is set and canRunMarquee holds. The first loaded page of
 * comments and the add and delete events from the event bus update the queue, the pending list and
 * the pinned author-praised comment.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.collect.Lists;
import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.homepage.util.HomepageUtils;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.factory.CommentFactory;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.detail.event.PlayerFlagEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.presenter.BigMarqueeRecyclerView;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollAdapter;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.page.PageListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.marquee.TubeSuperBigMarqueeAdapter;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.widget.viewpager.VerticalViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

public class TubeCommentBigMarqueePresenter extends PresenterV2 implements DefaultLifecycleObserver {
   /**
    * 31dp converted to pixels once at class load; used as the per-item distance when pacing smooth
    * scrolls.
    */
   private static final int MARQUEE_MARGIN_PX;
   /**
    * Shared by every scroller this class creates.
    */
   private static Interpolator interpolator;
   private TubeSuperBigMarqueeAdapter adapter;
   QComment pinnedComment;
   @BindView(2131493394)
   BigMarqueeRecyclerView mRecyclerView;
   List<QComment> authorPraisedComments;
   TubePlayViewPager viewPager;
   QPhoto photo;
   SlidePlayCallerContext slideCallback;
   // Reasons that currently pause the marquee; it only runs while no bit is set.
   BitSet stopFlags;
   CommentPageList commentPageList;
   InjectRef<Boolean> autoScrollSwitch;
   private Disposable authorPraiseDisposable;
   PhotoDetailActivity.PhotoDetailParam detailParam;
   private QComment placeholderComment;
   private BaseActivity pageLifecycle;
   private Disposable firstDisposable;
   private Disposable secondDisposable;
   /**
    * Queue size right after the placeholder reset in onBind, which is always 2 there. resetMarquee
    * shows this many items, and showNextComment skips user-info comments only once the adapter
    * holds more than this.
    */
   private int initialCount;
   private final SlidePlayListener slidePlayListener;
   private LinearLayoutManager layoutManager;
   private boolean pageListenerAdded;
   private final ViewPager.OnPageChangeListener pageChangeListener;
   List<PageScrollListener> homeScrollListeners;
   private boolean commentsLoaded;
   /**
    * Total vertical scroll of the list in pixels; the scroll listener adds to it, and it is seeded
    * from item heights after each reset.
    */
   private int scrollOffset;
   /**
    * Comments cycled by showNextComment; each non-placeholder comment taken from the head is put
    * back at the tail.
    */
   private final LinkedList<QComment> marqueeQueue;
   /**
    * Up to ten comments from the first loaded page, plus those added through events; canRunMarquee
    * and resetQueueWithPending both depend on it.
    */
   private final List<QComment> pendingComments;
   private final Random random;
   PublishSubject<PlayerFlagEvent> slideEventSubject;
   PublishSubject<ScreenVisibilityEvent> pageEventSubject;
   List<SlidePlayListener> slidePlayListeners;
   private boolean slideInProgress;
   DetailState viewPoolHolder;
   private boolean poolInitialized;
   final Runnable marqueeRunnable;

   static {
      MARQUEE_MARGIN_PX = ViewUtils.dpToPx(GifshowApp.getAppContext(), 31.0F);
      interpolator = new AccelerateDecelerateInterpolator();
   }

   public TubeCommentBigMarqueePresenter() {
      this.marqueeQueue = new LinkedList();
      this.pendingComments = Lists.newArrayList();
      this.random = new Random();
      this.adapter = new TubeSuperBigMarqueeAdapter();
      this.stopFlags = new BitSet();
      this.authorPraisedComments = Lists.newArrayList();
      this.placeholderComment = QComment.createPlaceholderComment();
      this.marqueeRunnable = new Runnable() {
         @Override
         public final void run() {
            // Index the new item will take, captured before showNextComment appends it.
            int last = TubeCommentBigMarqueePresenter.this.adapter.getItemCount() - 1;
            TubeCommentBigMarqueePresenter.this.showNextComment();
            TubeCommentBigMarqueePresenter.this.mRecyclerView.smoothScrollToPosition(last + 1);
            // Re-posts itself only while the marquee may run and nothing pauses it, so any stop
            // bit, or canRunMarquee turning false, ends the loop until something calls
            // scheduleMarquee again.
            if (TubeCommentBigMarqueePresenter.this.canRunMarquee() && TubeCommentBigMarqueePresenter.this.stopFlags.cardinality() == 0) {
               ThreadHelper.postDelayed(this, 3500L);
            }

         }
      };
      this.slidePlayListener = new SlidePlayListenerAdapter() {
         @Override
         public final void onAttached() {
            TubeCommentBigMarqueePresenter.this.slideInProgress = true;
            // Attach starts with no pause reasons. Bits used here: 2 on attach for source type 0
            // with the auto-scroll switch on, 3 from lifecycle callbacks, 5 during home scrolls, 7
            // while the view pager is dragged.
            TubeCommentBigMarqueePresenter.this.stopFlags.clear();
            if (TubeCommentBigMarqueePresenter.this.viewPager.getSourceType() == 0 && (Boolean)TubeCommentBigMarqueePresenter.this.autoScrollSwitch.get()) {
               // With bit 2 set, scheduleMarquee posts nothing, and only the next attach clears
               // this bit.
               TubeCommentBigMarqueePresenter.this.stopFlags.set(2);
            }

            if (TubeCommentBigMarqueePresenter.this.canRunMarquee()) {
               TubeCommentBigMarqueePresenter.this.scheduleMarquee(3500);
            }

         }

         @Override
         public final void onDetached() {
            // Stops the timer and rebuilds the queue as placeholder, feed comment, then the
            // pending comments, so the next attach starts the cycle from the top.
            TubeCommentBigMarqueePresenter.this.slideInProgress = false;
            ThreadHelper.removeCallbacks(TubeCommentBigMarqueePresenter.this.marqueeRunnable);
            TubeCommentBigMarqueePresenter.this.resetQueueWithPending();
            TubeCommentBigMarqueePresenter.this.resetMarquee();
         }
      };
      this.pageChangeListener = new ViewPager.OnPageChangeListener() {
         @Override
         public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public final void onPageSelected(int position) {
         }

         @Override
         public final void onPageScrollStateChanged(int state) {
            if (TubeCommentBigMarqueePresenter.this.slideInProgress && TubeCommentBigMarqueePresenter.this.canRunMarquee()) {
               // Bit 7 marks a pause that this listener caused when a drag started, so on idle only
               // that pause is undone, 2 seconds later.
               if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                  TubeCommentBigMarqueePresenter.this.stopFlags.set(7);
                  ThreadHelper.removeCallbacks(TubeCommentBigMarqueePresenter.this.marqueeRunnable);
               } else if (state == ViewPager.SCROLL_STATE_IDLE && TubeCommentBigMarqueePresenter.this.stopFlags.get(7)) {
                  TubeCommentBigMarqueePresenter.this.stopFlags.clear(7);
                  TubeCommentBigMarqueePresenter.this.scheduleMarquee(2000);
               }
            }

         }
      };
   }

   private void showNextComment() {
      while(true) {
         QComment comment = (QComment)this.marqueeQueue.pollFirst();
         // The placeholder is dropped after it is shown once; every other comment goes back to the
         // tail, so the queue loops.
         if (!comment.getEntity().mIsPlaceholder) {
            this.marqueeQueue.offerLast(comment);
         }

         // A user-info comment is skipped, and the loop takes the next one, only when the queue
         // holds more than one item, the adapter already has more than initialCount items and
         // hasEmptyCaption is true; any other comment is appended and ends the call. Example: with
         // queue [A, info], caption empty, source type 1 and the adapter past initialCount, A is
         // shown first; on the next call info is skipped and A is shown again.
         if (this.marqueeQueue.size() <= 1 || !comment.getEntity().mIsUserInfo || this.adapter.getItemCount() <= this.initialCount || !this.hasEmptyCaption()) {
            this.adapter.add(comment);
            return;
         }
      }
   }

   @Override
   protected final void onCreate() {
      super.onCreate();
      // Registers this presenter with the event bus so onEventMainThread receives CommentsEvent;
      // onDestroy undoes this.
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
      this.pageLifecycle = HomepageUtils.getHostFromPresenter(this);
      // Registers this presenter as an observer on the page activity's lifecycle; its onResume
      // and onPause callbacks clear and set stop bit 3.
      this.pageLifecycle.getLifecycle().addObserver(this);
      this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Summed so that scrollOffset tracks how far the list has moved since the last reset.
            if (dy != 0) {
               TubeCommentBigMarqueePresenter.this.scrollOffset = TubeCommentBigMarqueePresenter.this.scrollOffset + dy;
            }

         }
      });
      // Vertical, non-reversed list with a custom smooth scroll, so each marquee step takes a
      // near-fixed time.
      this.layoutManager = new LinearLayoutManager(this.getContext(), 1, false) {
         @Override
         public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            androidx.recyclerview.widget.LinearSmoothScroller scroller = new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.getContext()) {
               float speed = 6.0F;

               @Override
               protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                  // Returned as the scroller's per-pixel speed; the target callback recomputes it
                  // before the time is calculated.
                  return this.speed;
               }

               @Override
               protected final int calculateTimeForScrolling(int dx) {
                  // Time is distance times speed, rounded up; the display metrics passed in have
                  // no effect, because calculateSpeedPerPixel returns the stored speed.
                  return (int)Math.ceil((double)((float)Math.abs(dx) * this.calculateSpeedPerPixel(TubeCommentBigMarqueePresenter.this.getResources().getDisplayMetrics())));
               }

               @Override
               protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                  // The target is shown before its offset is measured.
                  targetView.setVisibility(View.VISIBLE);
                  int dx = this.calculateDxToMakeVisible(targetView, this.getHorizontalSnapPreference());
                  int dy = this.calculateDyToMakeVisible(targetView, this.getVerticalSnapPreference());
                  int distance = (int)Math.sqrt((double)(dx * dx + dy * dy));
                  // Equals ceil(distance / MARQUEE_MARGIN_PX) for positive distances, roughly how
                  // many 31dp items the scroll crosses.
                  int presumedCount = Math.max(1, (distance - 1) / TubeCommentBigMarqueePresenter.MARQUEE_MARGIN_PX + 1);
                  // Speed is chosen so that distance × speed = k × MARQUEE_MARGIN_PX / density,
                  // with k = 6 for up to two items and 7 beyond. Since the margin is 31dp, the time is
                  // about 186 ms or 217 ms whatever the distance. Example: density 2, margin 62
                  // px, distance 124 give count 2, speed 6×62/124/2 = 1.5, and a time of 186.
                  this.speed = (presumedCount <= 2 ? 6.0F : 7.0F) * (float)TubeCommentBigMarqueePresenter.MARQUEE_MARGIN_PX / (float)distance / TubeCommentBigMarqueePresenter.this.getResources().getDisplayMetrics().density;
                  int time = this.calculateTimeForDeceleration(distance);
                  // The action is updated with the reversed offsets and the shared interpolator
                  // only when the computed time is positive.
                  if (time > 0) {
                     action.update(-dx, -dy, time, TubeCommentBigMarqueePresenter.interpolator);
                  }

               }
            };
            scroller.setTargetPosition(position);
            this.startSmoothScroll(scroller);
         }
      };
      this.layoutManager.setStackFromEnd(true);
      this.layoutManager.setAutoMeasureEnabled(false);
      this.mRecyclerView.setLayoutManager(this.layoutManager);
      // With no item animator, items the marquee adds or removes appear and disappear without
      // animation.
      this.mRecyclerView.setItemAnimator(null);
      this.mRecyclerView.setAdapter(this.adapter);
      this.mRecyclerView.setOnVisibileChangedListener(new TubeCommentMarqueeListener(this));
   }

   @Override
   protected final void onDestroy() {
      super.onDestroy();
      org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
      // resetState also cancels any pending marquee run before the subscriptions are disposed.
      this.resetState();
      RxUtil.dispose(this.firstDisposable);
      RxUtil.dispose(this.secondDisposable);
      RxUtil.dispose(this.authorPraiseDisposable);
      if (this.pageLifecycle != null) {
         this.pageLifecycle.getLifecycle().removeObserver(this);
      }

      if (this.mRecyclerView != null) {
         this.mRecyclerView.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)null);
      }

      if (this.viewPager != null) {
         VerticalViewPager pager = this.viewPager;
         ViewPager.OnPageChangeListener listener = this.pageChangeListener;
         // Removes the listener directly from the pager's list, skipping the removal when that
         // list was never created.
         if (pager.pageChangeListeners != null) {
            pager.pageChangeListeners.remove(listener);
         }
      }

   }

   @Override
   protected final void onBind() {
      // Clears the loaded state and cancels the timer before the next photo's data is wired in.
      this.resetState();
      this.slidePlayListeners.add(this.slidePlayListener);
      TubeSuperBigMarqueeAdapter adapter = this.adapter;
      adapter.likeAnimationView = (LottieAnimationView)this.getActivity().findViewById(TubeResources.IdRes.big_marquee_like_anim_view);
      adapter.photoDetailParam = this.detailParam;
      adapter.commentHelper = new CommentLogger(adapter.photoDetailParam.mPhoto, true);
      adapter.slidePlayCallback = this.slideCallback;
      // The view pool is prepared and shared through viewPoolHolder only on the first bind of this
      // presenter instance.
      if (!this.poolInitialized) {
         this.poolInitialized = true;
         TubeSuperBigMarqueeAdapter.initPreloadScrollListener(this.viewPoolHolder);
         this.layoutManager.setRecycleChildrenOnDetach(true);
         this.mRecyclerView.setRecycledViewPool(this.viewPoolHolder.recycledPoolPrimary);
      }

      this.firstDisposable = RxUtil.replace(this.firstDisposable, new MarqueeFlagSubscribeMapper(this));
      this.secondDisposable = RxUtil.replace(this.secondDisposable, new MarqueeScreenVisibleSubscribeMapper(this));
      // The page change listener is registered once per instance, guarded by pageListenerAdded.
      if (!this.pageListenerAdded) {
         this.pageListenerAdded = true;
         this.viewPager.addOnPageChangeListener(this.pageChangeListener);
      }

      this.homeScrollListeners.add(new PageScrollAdapter() {
         @Override
         public final void onDragStart(float scrollProgress) {
            // A home scroll pauses the marquee with bit 5, and it resumes 2 seconds after the
            // scroll ends; each step applies only while canRunMarquee holds at that moment.
            if (TubeCommentBigMarqueePresenter.this.canRunMarquee()) {
               TubeCommentBigMarqueePresenter.this.stopFlags.set(5);
               ThreadHelper.removeCallbacks(TubeCommentBigMarqueePresenter.this.marqueeRunnable);
            }

         }

         @Override
         public final void onSlideFinished(float scrollProgress) {
            if (TubeCommentBigMarqueePresenter.this.canRunMarquee()) {
               TubeCommentBigMarqueePresenter.this.stopFlags.clear(5);
               TubeCommentBigMarqueePresenter.this.scheduleMarquee(2000);
            }

         }
      });
      this.commentPageList.addListener(new PageListener() {
         @Override
         public final void onLoadingChanged(boolean available, boolean sourceChanged) {
            // Only the first page received while commentsLoaded is false is used; later pages are
            // ignored until resetState clears the flag.
            if (TubeCommentBigMarqueePresenter.this.commentPageList.getLastPage() != null && !TubeCommentBigMarqueePresenter.this.commentsLoaded) {
               List<QComment> items = ((CommentResponse)TubeCommentBigMarqueePresenter.this.commentPageList.getLastPage()).getItems();
               if (!CollectionUtils.isEmpty((Collection)items)) {
                  TubeCommentBigMarqueePresenter.this.pendingComments.clear();
                  int added = 0;
                  Iterator iterator = items.iterator();

                  while(iterator.hasNext()) {
                     QComment comment = (QComment)iterator.next();
                     // At most ten comments are taken; comments with empty text are skipped and do
                     // not count. Example: texts "a", empty, "b" give pending [a, b].
                     if (added >= 10) {
                        break;
                     }

                     if (!NumberFormatter.isEmpty(comment.getComment())) {
                        TubeCommentBigMarqueePresenter.this.pendingComments.add(comment);
                        if (comment.mIsAuthorPraised) {
                           TubeCommentBigMarqueePresenter.this.authorPraisedComments.add(comment);
                        }

                        ++added;
                     }
                  }

                  if (!CollectionUtils.isEmpty((Collection)TubeCommentBigMarqueePresenter.this.pendingComments)) {
                     // Loaded comments go to the front of the queue, ahead of whatever the reset
                     // left waiting there.
                     TubeCommentBigMarqueePresenter.this.marqueeQueue.addAll(0, TubeCommentBigMarqueePresenter.this.pendingComments);
                     TubeCommentBigMarqueePresenter.this.pickPinnedComment();
                     TubeCommentBigMarqueePresenter.this.commentsLoaded = true;
                     // Stops here if the timer was posted with a 500 ms delay, or if the source
                     // type is not 0 and hasEmptyCaption is false; otherwise one comment is
                     // appended at once and the list scrolls toward it.
                     if (TubeCommentBigMarqueePresenter.this.slideInProgress && TubeCommentBigMarqueePresenter.this.canRunMarquee() && TubeCommentBigMarqueePresenter.this.scheduleMarquee(500) || TubeCommentBigMarqueePresenter.this.viewPager.getSourceType() != 0 && !TubeCommentBigMarqueePresenter.this.hasEmptyCaption()) {
                        return;
                     }

                     TubeCommentBigMarqueePresenter.this.showNextComment();
                     TubeCommentBigMarqueePresenter.this.mRecyclerView.smoothScrollToPosition(TubeCommentBigMarqueePresenter.this.adapter.getItemCount());
                  }
               }
            }

         }

         @Override
         public final void onDataChanged(boolean empty, boolean hasMore) {
         }

         @Override
         public final void onError(boolean fromNextRequest, Throwable throwable) {
         }

         @Override
         public final void onLoading(boolean available) {
         }
      });
      // The queue restarts as placeholder plus feed comment, so initialCount is 2 and resetMarquee
      // shows exactly these two, since the queue is not longer than the count.
      this.resetQueueWithPlaceholder();
      this.initialCount = this.marqueeQueue.size();
      this.resetMarquee();
   }

   void pickPinnedComment() {
      // Any earlier author-praise subscription is disposed first. A new pinned comment is picked
      // at random from authorPraisedComments and flagged to show the author-praised tag, and only
      // then is a new subscription made; with none available, pinnedComment becomes null.
      RxUtil.dispose(this.authorPraiseDisposable);
      if (!this.authorPraisedComments.isEmpty()) {
         List<QComment> list = new ArrayList();
         list.addAll(this.authorPraisedComments);
         if (!list.isEmpty()) {
            this.pinnedComment = (QComment)list.get(this.random.nextInt(list.size()));
            this.pinnedComment.getEntity().mIsShowAuthorPraisedTag = true;
            this.authorPraiseDisposable = RxUtil.replace(this.authorPraiseDisposable, new MarqueeAuthorPraisedSubscribeMapper(this));
         } else {
            this.pinnedComment = null;
         }
      } else {
         this.pinnedComment = null;
      }

   }

   private void resetMarquee() {
      this.scrollOffset = 0;
      this.adapter.clear();
      int count = this.initialCount;
      // One extra item is shown when the source type is 0 or hasEmptyCaption holds, provided the
      // queue has more items than initialCount. Example: after a detach with 3 pending comments
      // the queue holds 5, so count becomes 3.
      if ((this.viewPager.getSourceType() == 0 || this.hasEmptyCaption()) && this.marqueeQueue.size() > count) {
         ++count;
      }

      for(int i = 0; i < count; ++i) {
         this.showNextComment();
      }

      BigMarqueeRecyclerView recyclerView = this.mRecyclerView;
      int i = count - 1;
      // Jumps without animation to the last item shown.
      recyclerView.scrollToPosition(i);
      // One-shot listener: on the next layout it removes itself and adds the default margin plus
      // the heights of items 1 and 2 to scrollOffset, adding nothing if item 1 is not laid out.
      this.mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public final void onGlobalLayout() {
            TubeCommentBigMarqueePresenter.this.mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            View view = TubeCommentBigMarqueePresenter.this.layoutManager.findViewByPosition(1);
            if (view != null) {
               TubeCommentBigMarqueePresenter presenter = TubeCommentBigMarqueePresenter.this;
               presenter.scrollOffset = presenter.scrollOffset + TubeCommentBigMarqueePresenter.this.getResources().getDimensionPixelSize(TubeResources.DimenRes.margin_default);
               presenter = TubeCommentBigMarqueePresenter.this;
               int offset = TubeCommentBigMarqueePresenter.this.scrollOffset;
               presenter.scrollOffset = offset + view.getHeight();
               view = TubeCommentBigMarqueePresenter.this.layoutManager.findViewByPosition(2);
               if (view != null) {
                  presenter = TubeCommentBigMarqueePresenter.this;
                  offset = TubeCommentBigMarqueePresenter.this.scrollOffset;
                  presenter.scrollOffset = offset + view.getHeight();
               }
            }

         }
      });
   }

   @Override
   public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
   }

   @Override
   public final void onResume(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner owner) {
      // Clears pause bit 3 and restarts the timer after 2 seconds when the marquee may run.
      this.stopFlags.clear(3);
      if (this.canRunMarquee()) {
         this.scheduleMarquee(2000);
      }

   }

   @Override
   public final void onPause(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner owner) {
      // Sets bit 3, so every scheduleMarquee call stays idle until onResume clears it.
      this.stopFlags.set(3);
      if (this.canRunMarquee()) {
         ThreadHelper.removeCallbacks(this.marqueeRunnable);
      }

   }

   @Override
   public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
   }

   @Override
   public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
   }

   boolean scheduleMarquee(int delayMillis) {
      // Any pending run is cancelled first, so repeated calls never queue two runs; a new run is
      // posted only when no stop bit is set, and the result reports whether it was.
      ThreadHelper.removeCallbacks(this.marqueeRunnable);
      int cardinality = this.stopFlags.cardinality();
      new StringBuilder("run marquee stopCardinality ").append(cardinality);
      boolean scheduled = false;
      if (cardinality == 0) {
         ThreadHelper.removeCallbacks(this.marqueeRunnable);
         ThreadHelper.postDelayed(this.marqueeRunnable, (long)delayMillis);
         scheduled = true;
      }

      return scheduled;
   }

   boolean canRunMarquee() {
      boolean result = false;
      // Requires an attached slide and at least one pending comment. With exactly one, it holds
      // only while the adapter has no more items than the queue. Example: after a detach with one
      // pending comment c, resetMarquee can leave three items in the adapter and [feed, c] in the
      // queue, so this returns false.
      if (this.slideInProgress && this.pendingComments.size() != 0) {
         if (this.pendingComments.size() == 1) {
            if (this.adapter.getItemCount() <= this.marqueeQueue.size()) {
               result = true;
            }
         } else {
            result = true;
         }
      }

      return result;
   }

   private boolean hasEmptyCaption() {
      // True only for source type 1 with an empty caption; it adds an item in resetMarquee and
      // allows user-info comments to be skipped.
      return NumberFormatter.isEmpty(this.photo.getCaption()) && this.viewPager.getSourceType() == 1;
   }

   @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(CommentsEvent event) {
      // Events for other activities or other photos are ignored; the activity is matched by its
      // hash code.
      if (this.getActivity() != null && this.getActivity().hashCode() == event.activityHashCode && this.photo.equals(event.photo)) {
         if (event.operation == CommentsEvent.Operation.ADD) {
            // A new comment goes to the front of the queue, and the marquee runs at once so that
            // it is the next one shown; the run re-posts itself only if no stop bit is set.
            this.marqueeQueue.offerFirst(event.comment);
            this.pendingComments.add(event.comment);
            ThreadHelper.removeCallbacks(this.marqueeRunnable);
            this.marqueeRunnable.run();
         } else if (event.operation == CommentsEvent.Operation.DELETE) {
            // Deletes apply only to comments still in the queue; the pinned comment is picked
            // again if it is the one removed.
            int indexOf = this.marqueeQueue.indexOf(event.comment);
            if (indexOf != -1) {
               this.authorPraisedComments.remove(event.comment);
               this.pendingComments.remove(event.comment);
               if (event.comment.equals(this.pinnedComment)) {
                  this.pickPinnedComment();
               }

               this.marqueeQueue.remove(indexOf);
               // When the remaining pending comments can no longer drive the marquee, the queue
               // and the adapter are rebuilt from scratch; otherwise only that item leaves the
               // adapter.
               if (!this.canRunMarquee()) {
                  this.resetQueueWithPending();
                  this.resetMarquee();
               } else {
                  this.adapter.remove(event.comment);
               }
            }
         }
      }

   }

   private void resetQueueWithPlaceholder() {
      this.marqueeQueue.clear();
      this.marqueeQueue.add(this.placeholderComment);
      // The feed comment is built from the photo's entity; the placeholder before it is shown only
      // once per reset.
      this.marqueeQueue.add(CommentFactory.fromFeed(this.photo.mEntity));
   }

   private void resetQueueWithPending() {
      this.resetQueueWithPlaceholder();
      this.marqueeQueue.addAll(this.pendingComments);
   }

   private void resetState() {
      // Leaves marqueeQueue and the adapter untouched; callers rebuild those separately.
      this.commentsLoaded = false;
      this.scrollOffset = 0;
      this.pendingComments.clear();
      this.authorPraisedComments.clear();
      ThreadHelper.removeCallbacks(this.marqueeRunnable);
   }
}
