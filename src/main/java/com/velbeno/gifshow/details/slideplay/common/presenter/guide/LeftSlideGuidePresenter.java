/*
 * Drives the first-use guides on a slide-play detail page: a left-swipe animation that pulls the
 * side panel, a delayed clear-screen gesture dialog, and a follow tips overlay. onBind looks up
 * the guide views and registers a slide-play listener and an offset callback. onUnbind removes
 * both and drops any delayed tasks posted under this presenter. On each attach, becomesAttached
 * checks stored preferences, a process-wide attach counter and page state to choose which guides
 * to start. The left-swipe guide loads a Lottie composition, then runs a bezier AnimatorSet whose
 * progress is written into the SlidePanelController, and hideGuide tears all of that down and
 * restores the shared clear-screen flags.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.TubePreferences;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;
import com.velbeno.gifshow.init.ActivityTracker;
import com.velbeno.gifshow.util.DialogFragmentKt;
import com.velbeno.utility.AnimationCallbacks;
import com.velbeno.utility.Log;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.List;

public class LeftSlideGuidePresenter extends PresenterV2 {

    /**
     * Pixel width of the side list, read once in the static block; it is the divisor that turns
     * the guide's horizontal offset into panel progress.
     */
    private static final int sideListWidth;

    /**
     * Package-private fields are filled by LeftSlideGuidePresenterInjector.bind and nulled by its
     * unbind; callerContext supplies the attach listener list that slidePlayListener joins.
     */
    SlidePlayContext callerContext;
    TubePlayViewPager viewPager;

    /**
     * canClearScreen is false and hasShownGuide is true while a swipe guide is pending or running;
     * clearScreenMode being true turns off the clear-screen guide and skips the main guide branch
     * in becomesAttached.
     */
    Holder<Boolean> canClearScreen;
    Holder<Boolean> clearScreenMode;
    Holder<Boolean> hasShownGuide;

    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;

    /**
     * swipeFeedMovement receives the animated panel progress, and its isNotFullyShown state gates
     * the guides; interceptors is the offset callback list that offsetCallback joins.
     */
    SlidePanelController swipeFeedMovement;
    List<HomepageOffsetCallback> interceptors;

    private final SlidePlayListener slidePlayListener = new SlidePlayListenerAdapter() {
        @Override
        public final void becomesDetached() {
            // hideGuide may post a fresh pendingHideTask, and cancelPendingHide removes it right
            // away; canClearScreen is already true by then.
            hideGuide();
            cancelPendingHide();
        }

        @Override
        public final void attachedOnScrollEnd() {
            super.attachedOnScrollEnd();
        }

        @Override
        public final void detachedOnScrollEnd() {
            super.detachedOnScrollEnd();
        }

        @Override
        public final void becomesAttached() {
            // showCount is static, so every presenter instance in the process adds to one count;
            // the left-swipe and clear-screen guides are only tried from the third attach on.
            showCount++;
            // 已处于清屏模式时不再展示清屏引导
            if (clearScreenMode.get()) {
                TubePreferences.INSTANCE.setTubeShowClearScreen(false);
            }
            // If the panel is not fully shown at attach time, the left-swipe preference is cleared
            // so that guide is not offered later.
            if (swipeFeedMovement.isNotFullyShown()) {
                TubePreferences.INSTANCE.setFirstShowTubeLeftSwipeGuide(false);
            }

            if (photoDetailParam.mIsFromRandomLook) {
                if (!CommonPreferences.INSTANCE.getRandomLookSlideHorizonGuide()) {
                    Activity activityThis = getActivity();
                    Activity activityTopNow = SingletonManager.get(ActivityTracker.class).getTopActivity();
                    TubeDetailDataFetcher dataFetcher = TubeDetailDataFetcher.getFetcher(photoDetailParam.mSlidePlayId);
                    // Starts only when this activity is the top activity and the fetcher for this
                    // slide-play id exists and reports hasError().
                    if (activityThis != null && (activityThis == activityTopNow) && dataFetcher != null && dataFetcher.hasError()) {
                        // Flags and the mask are set before the Lottie file loads, so a touch on
                        // the mask during loading sets touched and startGuideAnimation then does
                        // nothing.
                        guideActive = true;
                        canClearScreen.set(false);
                        hasShownGuide.set(true);
                        guideMask.setVisibility(View.VISIBLE);
                        guideMask.setOnTouchListener((view, event) -> onGuideTouch(view, event));
                        // Loading is asynchronous; startGuideAnimation runs once the composition
                        // is ready.
                        LottieCompositionFactory.fromRawRes(getContext(), DetailResources.RawRes.lottie_slide_play_left_slide).addListener((
                                composition -> startGuideAnimation(composition)
                        ));
                    }
                    CommonPreferences.INSTANCE.setRandomLookSlideHorizonGuide(true);
                    TubePreferences.INSTANCE.setFirstShowTubeLeftSwipeGuide(false);
                }
            }

            // Main branch: the panel is fully shown, the page is not in clear-screen mode,
            // getPreferences() is false and the privacy strategy is accepted.
            if (!swipeFeedMovement.isNotFullyShown()
                    && !clearScreenMode.get()
                    && !TubePreferences.INSTANCE.getPreferences()
                    && CommonPreferences.INSTANCE.isAcceptPrivateStrategy()) {
                if (showCount >= 3) {
                    // 播放次数达到 3 次后，优先展示左滑引导
                    if (TubePreferences.INSTANCE.getFirstShowTubeLeftSwipeGuide()) {
                        Activity activityThis = getActivity();
                        Activity activityTopNow = SingletonManager.get(ActivityTracker.class).getTopActivity();
                        TubeDetailDataFetcher dataFetcher = TubeDetailDataFetcher.getFetcher(photoDetailParam.mSlidePlayId);
                        if (activityThis != null && (activityThis == activityTopNow) && dataFetcher != null && dataFetcher.hasError()) {
                            guideActive = true;
                            canClearScreen.set(false);
                            hasShownGuide.set(true);
                            guideMask.setVisibility(View.VISIBLE);
                            guideMask.setOnTouchListener((view, event) -> onGuideTouch(view, event));
                            LottieCompositionFactory.fromRawRes(getContext(), DetailResources.RawRes.lottie_slide_play_left_slide).addListener((
                                    composition -> startGuideAnimation(composition)
                            ));
                        }
                        // Returns even when the activity or fetcher check failed, so while the
                        // left-swipe preference stays set, no other guide is tried on this attach.
                        return;
                    }

                    // 其次延迟展示清屏引导
                    if (TubePreferences.INSTANCE.getTubeShowClearScreen()) {
                        // Posted with this presenter as its token, the same token onUnbind passes
                        // to ThreadHelper.removeCallbacks, so unbinding within 5000 ms drops the
                        // dialog.
                        ThreadHelper.postDelayed(() -> showClearScreenDialog(), LeftSlideGuidePresenter.this, 5000L);
                        return;
                    }
                }

                // 前两种引导都不再展示时，对未关注作者的用户展示关注引导
                if (!TubePreferences.INSTANCE.getFirstShowTubeLeftSwipeGuide()
                        && !TubePreferences.INSTANCE.getTubeShowClearScreen()
                        && TubePreferences.INSTANCE.getFirstShowTubeDetailFollowGuide()
                        && !(TubeUtils.isFeatureEnabled()
                        && photo != null
                        && photo.getUser() != null
                        && photo.getUser().mUserRelation != null
                        && photo.getUser().mUserRelation.isFollow)
                        && photoDetailParam != null
                        && callerContext.fromSlide) {
                    guideMask.setVisibility(View.VISIBLE);
                    followGuideTipsGroup.setVisibility(View.VISIBLE);
                    guideMask.setOnClickListener(view -> hideGuideMask(view));
                    TubePreferences.firstShowTubeDetailFollowGuide.setValue(false);
                    ThreadHelper.postDelayed(() -> showGuideMask(), LeftSlideGuidePresenter.this, 5000L);
                }
            }
        }
    };

    private static int showCount;

    /**
     * Only onOffsetChanged is overridden from the no-op base; onBind adds this callback to
     * interceptors and onUnbind removes it.
     */
    private final HomepageOffsetCallback offsetCallback = new NoopOffsetCallback() {
        @Override
        public final void onOffsetChanged(final float offset) {
            if (offset == 0) {
                // 偏移回到 0 时关闭左滑引导
                TubePreferences.INSTANCE.setFirstShowTubeLeftSwipeGuide(false);
            }
        }
    };

    /**
     * touched becomes true after a mask touch or a hideGuide run. It stops a pending Lottie start
     * and makes later hideGuide calls do nothing until onBind resets it.
     */
    private boolean touched;
    private boolean guideActive;

    /**
     * Incremented on every Lottie start; when the animator set ends with swipeCount at 3 or more,
     * the guide is hidden instead of replayed.
     */
    int swipeCount;
    private View guideLayout;
    private TextView guideText;
    LottieAnimationView leftSlideLottieView;
    private View guideMask;
    private RelativeLayout followGuideTipsGroup;
    /**
     * slideAnimatorSet and repeatTask are kept in fields so hideGuide can cancel the set and
     * remove a queued replay.
     */
    AnimatorSet slideAnimatorSet;
    Runnable repeatTask;
    private Runnable pendingHideTask;

    static {
        // Runs once at class load with the application context, so the width stays fixed for the
        // whole process.
        final Resources resources = GifshowApp.getAppContext().getResources();
        sideListWidth = resources.getDimensionPixelSize(DetailResources.DimenRes.tube_play_side_list_width);
    }

    @Override
    protected final void onBind() {
        // When all three guide preferences are already cleared, no views are looked up and no
        // listeners are registered.
        if (!TubePreferences.INSTANCE.getFirstShowTubeLeftSwipeGuide()
                && !TubePreferences.INSTANCE.getTubeShowClearScreen()
                && !TubePreferences.INSTANCE.getFirstShowTubeDetailFollowGuide()) {
            return;
        }
        touched = false;
        guideLayout = getActivity().findViewById(DetailResources.IdRes.guide_layout);
        guideText = getActivity().findViewById(DetailResources.IdRes.guide_text);
        leftSlideLottieView = getActivity().findViewById(DetailResources.IdRes.left_slide_guide_lottie_view);
        guideMask = getActivity().findViewById(DetailResources.IdRes.guide_mask);
        // Every other view is found in the activity; the follow tips group comes from this
        // presenter's root view.
        followGuideTipsGroup = getRootView().findViewById(DetailResources.IdRes.follow_guide_tips_group);
        cancelPendingHide();

        callerContext.attachListeners.add(slidePlayListener);
        interceptors.add(offsetCallback);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();

        interceptors.remove(offsetCallback);
        callerContext.attachListeners.remove(slidePlayListener);
        ThreadHelper.removeCallbacks(this);
    }

    /**
     * Returns false so the touch still reaches the views below; it cancels the pending start and
     * allows clear-screen again.
     */
    private boolean onGuideTouch(View view, MotionEvent event) {
        touched = true;
        hasShownGuide.set(false);
        canClearScreen.set(true);
        guideActive = false;
        return false;
    }

    /**
     * Called when the composition has loaded, and does nothing if the mask was touched meanwhile.
     * Otherwise it swaps the mask for the guide text and Lottie view, clears the left-swipe
     * preference and builds the slide animation.
     */
    private void startGuideAnimation(LottieComposition composition) {
        if (!touched && leftSlideLottieView != null) {
            guideMask.setVisibility(View.GONE);
            guideMask.setOnTouchListener(null);
            TubePreferences.INSTANCE.setFirstShowTubeLeftSwipeGuide(false);
            guideText.setVisibility(View.VISIBLE);
            leftSlideLottieView.setVisibility(View.VISIBLE);
            leftSlideLottieView.setRepeatCount(0);
            guideText.setText(DetailResources.DetailStrings.slide_upglide_left_swipe_tips);
            guideText.setTranslationY(0);
            leftSlideLottieView.setTranslationY(0);

            // The path runs from the origin to 46 dp along x. The control points lie at one third
            // and two thirds of that distance, and y stays 0 because end.y - start.y is 0.
            // Example: at 2x density the end is 92 px and the control points are about 30.4 and
            // 60.7 px.
            final PointF start = new PointF(0, 0);
            final PointF end = new PointF(ViewUtils.dipToPx(getContext(), 46), 0);
            final PointF point1 = interpolatePoint(start, end, 0.33F, 0);
            final PointF point2 = interpolatePoint(start, end, 0.66F, 1);

            ValueAnimator forwardValueAnimator =
                    AnimationCallbacks.bezierAnimator(
                            start,
                            point1,
                            point2,
                            end,
                            520,
                            animation -> onForwardAnimationUpdate(animation));
            ValueAnimator backwardValueAnimator =
                    AnimationCallbacks.bezierAnimator(
                            end,
                            point2,
                            point1,
                            start,
                            600,
                            animation -> onBackwardAnimationUpdate(animation));
            // One pass of the set takes 240 ms start delay, 520 ms forward, 400 ms pause, then 600
            // ms back, about 1760 ms in all.
            backwardValueAnimator.setStartDelay(400);

            slideAnimatorSet = new AnimatorSet();
            slideAnimatorSet.setStartDelay(240);
            slideAnimatorSet.playSequentially(forwardValueAnimator, backwardValueAnimator);
            slideAnimatorSet.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(final Animator animation) {
                            // With a repeat count of 0, each playAnimation starts Lottie once, and
                            // onAnimationStart restarts this set and bumps swipeCount. Passes 1
                            // and 2 queue a replay after 440 ms, and the end of pass 3 calls
                            // hideGuide.
                            if (swipeCount < 3) {
                                repeatTask = () -> replayLottie();
                                leftSlideLottieView.postDelayed(repeatTask, 400 + 40);
                            } else {
                                hideGuide();
                            }
                        }

                        private void replayLottie() {
                            leftSlideLottieView.playAnimation();
                        }
                    });

            leftSlideLottieView.setComposition(composition);
            leftSlideLottieView.addAnimatorListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationRepeat(final Animator animation) {
                            slideAnimatorSet.start();
                            Log.debug("TubePlayLeftSlideGuide", "onAnimationRepeat");
                        }

                        @Override
                        public final void onAnimationStart(final Animator animation) {
                            slideAnimatorSet.start();
                            swipeCount++;
                        }
                    });
            leftSlideLottieView.playAnimation();
            guideLayout.setVisibility(View.VISIBLE);
            // Any touch on the guide layout is consumed and ends the guide.
            guideLayout.setOnTouchListener((view, event) -> onGuideLayoutTouch(view, event));
        }

    }

    private boolean onGuideLayoutTouch(View view, MotionEvent event) {
        hideGuide();
        return true;
    }

    private void onForwardAnimationUpdate(ValueAnimator animator) {
        updateSlideProgress(animator);
    }

    private void onBackwardAnimationUpdate(ValueAnimator animator) {
        updateSlideProgress(animator);
    }

    /**
     * Scales the start-to-end difference without adding start, so the result lies on the path only
     * when start is the origin, as in startGuideAnimation.
     */
    @NonNull
    private static PointF interpolatePoint(
            final PointF start,
            final PointF end,
            final float percentX,
            final float percentY) {
        return new PointF((end.x - start.x) * percentX, (end.y - start.y) * percentY);
    }

    /**
     * Shifts the guide text left by the animated x and maps x to panel progress 1 - x /
     * sideListWidth. Example: x = 92 px with a 920 px side list gives progress 0.1, so the panel
     * gets 0.9. Nothing is written when the controller has no progressListener.
     */
    private void updateSlideProgress(ValueAnimator animator) {
        PointF point = (PointF) animator.getAnimatedValue();
        guideText.setTranslationX(-point.x);
        float leftTrans = point.x;
        float progress = leftTrans / sideListWidth;
        Log.debug("TubePlayLeftSlideGuide", "leftTrans = " + leftTrans + " progress = " + progress);
        float panelProgress = 1 - progress;
        if (swipeFeedMovement.progressListener != null) {
            swipeFeedMovement.progress = panelProgress;
            swipeFeedMovement.progressListener.onProgressChanged(panelProgress, false);
        }
    }

    /**
     * Removes the delayed allowClearScreen post from guideLayout, the view hideGuide queued it on.
     */
    private void cancelPendingHide() {
        if (pendingHideTask != null) {
            guideLayout.removeCallbacks(pendingHideTask);
        }
    }

    final void hideGuide() {
        // Acts only while a guide is active and untouched, so repeat calls and calls after a mask
        // touch do nothing. If the Lottie view was never found, it returns after restoring the
        // flags and leaves guideActive true.
        if (!touched && guideActive) {
            hasShownGuide.set(false);
            canClearScreen.set(true);
            if (leftSlideLottieView == null) {
                return;
            }
            if (repeatTask != null) {
                leftSlideLottieView.removeCallbacks(repeatTask);
            }
            leftSlideLottieView.cancelAnimation();
            leftSlideLottieView.removeAllAnimatorListeners();
            if (slideAnimatorSet != null) {
                // Listeners are removed before cancel, because AnimatorSet.cancel also delivers
                // onAnimationEnd, which would otherwise queue a replay or call hideGuide again.
                slideAnimatorSet.removeAllListeners();
                slideAnimatorSet.cancel();
                slideAnimatorSet = null;
            }
            swipeFeedMovement.snapToShown();
            guideText.setVisibility(View.GONE);
            leftSlideLottieView.setVisibility(View.GONE);
            guideLayout.setVisibility(View.GONE);
            touched = true;
            guideActive = false;

            // allowClearScreen sets canClearScreen to true again once the jump tap timeout has
            // passed.
            pendingHideTask = () -> allowClearScreen();
            guideLayout.postDelayed(pendingHideTask, ViewConfiguration.getJumpTapTimeout());
        }
    }

    private void allowClearScreen() {
        canClearScreen.set(true);
    }

    /**
     * Uses the same top-activity and fetcher checks as the swipe guide. The preference is cleared
     * only when the dialog is actually shown, so a failed check lets a later attach try again. The
     * activity is cast to FragmentActivity to reach its fragment manager.
     */
    private void showClearScreenDialog() {

        Activity activityThis = getActivity();
        Activity activityTopNow = SingletonManager.get(ActivityTracker.class).getTopActivity();
        TubeDetailDataFetcher dataFetcher =
                TubeDetailDataFetcher.getFetcher(photoDetailParam.mSlidePlayId);
        // 仅当当前页面仍位于栈顶时弹出
        if (activityThis != null && activityThis == activityTopNow && dataFetcher != null && dataFetcher.hasError()) {
            DialogFragmentKt.showDialogFragment(new ClearScreenGestureDialog(),
                    ((FragmentActivity) activityThis).getSupportFragmentManager(),
                    getString(DetailResources.DetailStrings.guidence_clear_screen));
            TubePreferences.INSTANCE.setTubeShowClearScreen(false);
        }
    }

    /**
     * Click handler on the mask: removes both the mask and the follow tips.
     */
    private void hideGuideMask(View view) {
        guideMask.setVisibility(View.GONE);
        followGuideTipsGroup.setVisibility(View.GONE);
    }

    /**
     * Runs 5000 ms after the follow guide appears: it takes the tips away and keeps the mask
     * visible until the mask is clicked.
     */
    private void showGuideMask() {
        followGuideTipsGroup.setVisibility(View.GONE);
        guideMask.setVisibility(View.VISIBLE);
    }
}
