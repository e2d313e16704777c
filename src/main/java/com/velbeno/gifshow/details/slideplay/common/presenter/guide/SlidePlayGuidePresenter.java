/*
 * Shows a one-time vertical swipe guide on the detail page. Binding schedules the guide five
 * seconds later. When it fires, it re-checks the preferences and the item list, opens a gesture
 * dialog, and runs an animator whose every frame goes through performFakeDrag. performFakeDrag
 * edits the pager's drag fields directly to replay one begin, move and end step. Unbinding drops
 * the pending task and cancels the animator, and dismissing the dialog cancels it too.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.guide;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentActivity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.guide.GestureGuideDialog;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.gifshow.entity.TubePreferences;
import com.velbeno.gifshow.init.ActivityTracker;
import com.velbeno.gifshow.util.DialogUtils;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.singleton.SingletonManager;
import com.velbeno.widget.viewpager.VerticalViewPager;

/**
 * 在详情页显示[上下滑动引导],引导用户进行[上下滑动跳转]
 */
public class SlidePlayGuidePresenter extends PresenterV2 {
  private ValueAnimator mGuideAnimator;
  private TubePlayViewPager mViewPager;

  /**
   * Supplied by SlidePlayGuideInjector; its mSlidePlayId selects the data fetcher.
   */
  PhotoDetailActivity.PhotoDetailParam mPhotoDetailParam;

  @Override
  protected final void onBind() {
    if (TubePreferences.INSTANCE.getFirstShowTubeSlideGuide()
        && CommonPreferences.INSTANCE.isAcceptPrivateStrategy()
        && !CommonPreferences.INSTANCE.isRandomLookSlideVerticalGuide()) {
      mViewPager = (TubePlayViewPager) getActivity().findViewById(DetailResources.IdRes.slide_play_view_pager);
      // Posted with this as the token, so onUnbind's removeCallbacks(this) drops it if the page
      // unbinds within the 5000 ms.
      ThreadHelper.postDelayed(() -> showGuide(), this, 5000);
    }
  }

  private void showGuide() {
    Activity activity = getActivity();
    Activity topActivity = SingletonManager.get(ActivityTracker.class).getCurrentActivity();
    // Skips the guide when another activity came to the front during the delay.
    if (activity == null || activity != topActivity) {
      return;
    }

    TubeDetailDataFetcher tubeDetailDataFetcher =
        TubeDetailDataFetcher.getFetcher(mPhotoDetailParam.mSlidePlayId);
    // The preferences are read again because they may change during the delay; the guide also
    // needs at least two items and sliding enabled.
    if (tubeDetailDataFetcher == null || tubeDetailDataFetcher.getItems().size() <= 1
        || !tubeDetailDataFetcher.isSlideEnabled() || !TubePreferences.INSTANCE.getFirstShowTubeSlideGuide()
        || !CommonPreferences.INSTANCE.isAcceptPrivateStrategy()
        || CommonPreferences.INSTANCE.isRandomLookSlideVerticalGuide()) {
      return;
    }
    GestureGuideDialog gestureGuideDialog = new GestureGuideDialog();
    gestureGuideDialog.setGuideText(getString(DetailResources.StringRes.guidence_slide));
    gestureGuideDialog.setOnDismissListener(di -> onGuideDismissed(di));
    // 引导显示
    DialogUtils.show(gestureGuideDialog, ((FragmentActivity) getActivity()).getSupportFragmentManager(),
        "tube_slide_gesture_guide");

    // Each frame yields an int from -2 to 3 used as a pixel offset. Three reverse repeats of 4000
    // ms give four sweeps, -2 to 3, back, and so on, about 16 s in all.
    mGuideAnimator = ValueAnimator.ofInt(-2, 3);
    mGuideAnimator.addUpdateListener(animator -> performFakeDrag(animator));
    mGuideAnimator.setDuration(2000 * 2);
    mGuideAnimator.setInterpolator(new LinearInterpolator());
    mGuideAnimator.setRepeatCount(3);
    mGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
    mGuideAnimator.start();
    // 引导设置已读
    TubePreferences.INSTANCE.setFirstShowTubeSlideGuide(false);
  }

  private void performFakeDrag(ValueAnimator animator) {
    try {
      // 未在拖动时,模拟开始拖动
      if (!mViewPager.mIsBeingDragged) {
        mViewPager.mFakeDragging = true;
        mViewPager.setScrollState(1);
        mViewPager.mLastMotionY = mViewPager.mInitialMotionY = 0.f;
        if (mViewPager.mVelocityTracker == null) {
          mViewPager.mVelocityTracker = VelocityTracker.obtain();
        } else {
          mViewPager.mVelocityTracker.clear();
        }
        final long time = SystemClock.uptimeMillis();
        final MotionEvent ev = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0);
        mViewPager.mVelocityTracker.addMovement(ev);
        ev.recycle();
        mViewPager.mFakeDragBeginTime = time;
      }
      // 按动画值模拟拖动一步,滚动位置限制在首尾页之间
      float yOffset = (int) animator.getAnimatedValue();
      if (!mViewPager.mFakeDragging) {
        throw new IllegalStateException("No fake drag in progress. Call beginFakeDrag first.");
      }
      mViewPager.mLastMotionY += yOffset;
      // A positive value lowers the scroll position: with getScrollY 1000 and value 3, scrollY
      // becomes 997.
      float scrollY = mViewPager.getScrollY() - yOffset;
      float height = mViewPager.getClientHeight();
      float topBound = mViewPager.mFirstOffset * height;
      float bottomBound = mViewPager.mLastOffset * height;
      VerticalViewPager.ItemInfo firstItem = mViewPager.mItems.get(0);
      VerticalViewPager.ItemInfo lastItem = mViewPager.mItems.get(mViewPager.mItems.size() - 1);
      // When the loaded items don't reach the adapter's first or last page, the clamp uses that
      // item's offset instead of the pager-wide one.
      if (firstItem.position != 0) {
        topBound = firstItem.offset * height;
      }
      if (lastItem.position != mViewPager.mAdapter.getCount() - 1) {
        bottomBound = lastItem.offset * height;
      }
      if (scrollY < topBound) {
        scrollY = topBound;
      } else if (scrollY > bottomBound) {
        scrollY = bottomBound;
      }
      // Carries the fraction lost by the int cast into motion Y; a clamped 1234.6 scrolls to 1234
      // and adds 0.6.
      mViewPager.mLastMotionY += scrollY - (int) scrollY;
      mViewPager.scrollTo(mViewPager.getScrollX(), (int) scrollY);
      mViewPager.pageScrolled((int) scrollY);
      final long now = SystemClock.uptimeMillis();
      final MotionEvent moveEvent =
          MotionEvent.obtain(mViewPager.mFakeDragBeginTime, now, MotionEvent.ACTION_MOVE, 0, mViewPager.mLastMotionY, 0);
      mViewPager.mVelocityTracker.addMovement(moveEvent);
      moveEvent.recycle();
      // The drag is ended within the same update, so each frame's begin, move and end run
      // together.
      mViewPager.endFakeDrag();
    } catch (Exception e) {
      Bugly.postCatchedException(e);
    }
  }

  @Override
  protected final void onUnbind() {
    ThreadHelper.removeCallbacks(this);
    if (mGuideAnimator != null) {
      mGuideAnimator.cancel();
    }
  }

  private void onGuideDismissed(DialogInterface di) {
    // Closing the guide dialog stops the pager movement early.
    mGuideAnimator.cancel();
  }
}
