/*
 * Vertical pager that decides which touches reach the paging logic and where scrolling may stop.
 * Touches are ignored while it is locked, retrying free traffic, disabled by any lock reason or
 * without an adapter, and for whole gestures that start on an excluded view. Dragging past the
 * first or last valid item pins the scroll to the current page, using lastScrollY to tell the drag
 * direction; lastScrollY is refreshed whenever a page settles or changes. A mostly vertical upward
 * drag on the last valid item is taken over as an edge swipe, and on release a vertical swipe at
 * the top or the end can show a toast.
 */
package com.velbeno.gifshow.details.slideplay.pager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.kuaishou.android.toast.ToastAnimations;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources.DetailStrings;
import com.velbeno.gifshow.details.tube.PhotoSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

public class TubePlayTouchViewPager extends TubeLogViewPager {

  private float downX;
  private float downY;
  private boolean edgeSwipe;

  /**
   * These are resolved once from the application context when the class loads.
   */
  private static final String alreadyTopToast = GifshowApp.getAppContext().getString(DetailStrings.already_to_the_top);
  private static final String noMorePostToast = GifshowApp.getAppContext().getString(DetailStrings.no_more_post);
  private static final String guideToast = GifshowApp.getAppContext().getString(DetailStrings.guide_slide_no_more_works);

  protected static final List<String> toastMessages = Arrays.asList(
          new String[]{alreadyTopToast, noMorePostToast, guideToast});

  protected PhotoDetailActivity.PhotoDetailParam photoDetailParam;

  protected FragmentManager fragmentManager;
  protected PhotoSource pageList;

  private int itemStartIndex;

  // 0: undecided, 1: touch started on an excluded view, 2: touch started elsewhere
  private int touchState = 0;

  protected boolean locked;
  protected boolean retryFreeTraffic;
  protected boolean interactive = true;
  /**
   * One bit per lock reason; paging is enabled only when no bit is set.
   */
  private BitSet lockReasons;

  private List<View> excludedViews;

  public boolean pagingEnabled;

  /**
   * Scroll position at the last settle, page change or adapter change; clampScroll compares new
   * positions against it to tell the scroll direction.
   */
  int lastScrollY;

  public TubePlayTouchViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    lockReasons = new BitSet();
    pagingEnabled = true;
    excludedViews = new ArrayList<>();
  }

  public TubePlayTouchViewPager(Context context) {
    super(context);
    lockReasons = new BitSet();
    pagingEnabled = true;
    excludedViews = new ArrayList<>();
  }

  public void setItemStartIndex(int itemStartIndex) {
    this.itemStartIndex = itemStartIndex;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Uses lock reason 1, so disabling the view blocks paging until it is enabled again,
    // independently of any other reason.
    this.setLock(enabled, 1);
  }

  public final void setLock(boolean enabled, int reason) {
    if (enabled) {
      this.lockReasons.clear(reason);
    } else {
      this.lockReasons.set(reason);
    }

    // For example, locking reasons 1 and 2 and then unlocking 1 leaves bit 2 set, so pagingEnabled
    // stays false.
    this.pagingEnabled = this.lockReasons.cardinality() == 0;
  }

  public void setShouldRetryFreeTraffic(boolean shouldRetryFreeTraffic) {
    this.retryFreeTraffic = shouldRetryFreeTraffic;
  }

  protected int getFirstValidItemPosition() {
    return 0;
  }

  protected int getLastValidItemPosition() {
    return this.getAdapter().getCount() - 1;
  }

  @Override
  protected final int clampScroll(int y) {
    // A negative change in y means scrolling toward earlier pages.
    if (this.getCurrentItem() <= this.getFirstValidItemPosition() && y - this.lastScrollY < 0) {
      return this.getTopBound();
    } else if (this.getCurrentItem() >= this.getLastValidItemPosition() && y - this.lastScrollY > 0) {
      return this.getBottomBound();
    } else {
      return super.clampScroll(y);
    }
  }

  private int getTopBound() {
    // This equals (currentItem - itemStartIndex) times the page height, the same as
    // getBottomBound, so both edges pin the scroll at the current page's offset. With
    // itemStartIndex 0, current item 3 and height 1000, this is 3000.
    return -(this.itemStartIndex - this.getCurrentItem()) * this.getPaddedHeight();
  }

  private int getBottomBound() {
    return (this.getCurrentItem() - this.itemStartIndex) * this.getPaddedHeight();
  }

  private int getPaddedHeight() {
    return this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
  }

  @Override
  protected final int clampTargetPosition(int approximatePosition, float pageOffset, int velocity, int dragDistance) {
    // A fling never targets a page beyond the last valid item.
    return Math.min(super.clampTargetPosition(approximatePosition, pageOffset, velocity, dragDistance), this.getLastValidItemPosition());
  }

  @Override
  protected void onSettled() {
    super.onSettled();
    this.lastScrollY = this.getScrollY();
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    super.setAdapter(adapter);
    // A new adapter starts again from scroll position 0.
    this.lastScrollY = 0;
  }

  @Override
  protected final void onPageChanged(int position, boolean smoothScroll, boolean always) {
    super.onPageChanged(position, smoothScroll, always);
    this.lastScrollY = this.getScrollY();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (this.shouldBlockTouch()) {
      return false;
    } else {
      // Masks the action code.
      int action = event.getAction() & MotionEvent.ACTION_MASK;
      // recordTouchDown has to run before isTouchOnExcludedView, because it resets touchState on
      // ACTION_DOWN, and the next call then sets it to 1 or 2.
      this.recordTouchDown(event);
      if (this.isTouchOnExcludedView(event)) {
        return false;
      } else {
        if (action == MotionEvent.ACTION_MOVE) {
          float dx = Math.abs(event.getX() - this.downX);
          float deltaY = event.getY() - this.downY;
          float dy = Math.abs(event.getY() - this.downY);
          // The drag must be upward past touchSlop and more than twice as vertical as horizontal.
          // For example, dx 10 with an upward dy of 30 qualifies because 15 > 10.
          if (this.getCurrentItem() == this.getLastValidItemPosition() && deltaY < -this.touchSlop && dy * 0.5F > dx) {
            this.edgeSwipe = true;
            // Intercepting sends the rest of the gesture to onTouchEvent, where edgeSwipe causes
            // it to be consumed.
            return true;
          }
        }

        return super.onInterceptTouchEvent(event);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (this.shouldBlockTouch()) {
      return false;
    } else {
      int action = event.getAction() & MotionEvent.ACTION_MASK;
      this.recordTouchDown(event);
      if (this.isTouchOnExcludedView(event)) {
        return false;
      } else {
        switch(action) {
          case MotionEvent.ACTION_DOWN:
            // Falls through to ACTION_MOVE; at the down point both deltas are zero, so edgeSwipe
            // stays false.
            this.edgeSwipe = false;
          case MotionEvent.ACTION_MOVE:
            float dx = Math.abs(event.getX() - this.downX);
            float deltaY = event.getY() - this.downY;
            float dy = Math.abs(event.getY() - this.downY);
            if (this.getCurrentItem() == this.getLastValidItemPosition() && deltaY < -this.touchSlop && dy * 0.5F > dx) {
              this.edgeSwipe = true;
            }
            break;
          case MotionEvent.ACTION_UP:
            dx = Math.abs(event.getX() - this.downX);
            // From here dy holds the raw Y of the up event and deltaY the absolute vertical
            // distance.
            dy = event.getY();
            deltaY = Math.abs(dy - this.downY);
            if (deltaY > this.touchSlop && deltaY * 0.5F > dx) {
              // A downward swipe on the first valid item shows the top toast unless
              // pageList.isEmpty() is true. With TubeDetailDataFetcher that call returns
              // hasPrevious(), so the toast shows only when no earlier page exists.
              if (!(dy > this.downY) || this.getCurrentItem() != this.getFirstValidItemPosition() || this.pageList.isEmpty()) {
                // An upward swipe on the last valid item calls initPageListener when
                // pageList.hasError() is false, which for TubeDetailDataFetcher means hasMore() is
                // false.
                if (dy < this.downY && this.getCurrentItem() == this.getLastValidItemPosition() && !this.pageList.hasError()) {
                  this.initPageListener();
                }
              } else {
                ToastAnimations.make(alreadyTopToast);
              }
            }
        }

        // During an edge swipe the base pager sees only ACTION_UP, so it does not drag for these
        // moves but still handles the release.
        if (this.edgeSwipe) {
          if (action == MotionEvent.ACTION_UP) {
            super.onTouchEvent(event);
          }

          return true;
        } else {
          return super.onTouchEvent(event);
        }
      }
    }
  }

  private void recordTouchDown(MotionEvent event) {
    // Each gesture starts again from a new down point, with the exclusion undecided and no edge
    // swipe.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      this.downX = event.getX();
      this.downY = event.getY();
      this.touchState = 0;
      this.edgeSwipe = false;
    }
  }

  protected void initPageListener() {
    ToastAnimations.make(guideToast);
  }

  private boolean isTouchOnExcludedView(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      // The exclusion is decided once per gesture at ACTION_DOWN and later events reuse
      // touchState, so a gesture that starts on an excluded view stays excluded even after it
      // leaves that view.
      this.touchState = this.isInExcludedView(event) ? 1 : 2;
    }

    return this.touchState == 1;
  }

  private boolean isInExcludedView(MotionEvent event) {
    Rect rect = new Rect();
    for (View excludedView : this.excludedViews) {
      excludedView.getGlobalVisibleRect(rect);
      // Compares raw screen coordinates with each view's visible rect in screen space; with no
      // excluded views the method returns false.
      if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
        return true;
      }
    }

    return false;
  }

  private boolean shouldBlockTouch() {
    // When touch is blocked, both touch handlers return false, so the pager neither intercepts nor
    // consumes events.
    return this.locked || this.retryFreeTraffic || !this.pagingEnabled || this.getAdapter() == null;
  }
}
