/*
 * The player's side-feed movement: progress 1 keeps the side episode feed closed, 0 has the
 * player moved aside with the feed open. A sideways drag that points to the other end is claimed;
 * the PageScrollListener turns the drag distance into progress, and on release the panel settles
 * at the nearer end, or the end a fling points to. The side-feed presenter sets the listener and
 * moves the views; other presenters open or close the feed and block the drag while they need the
 * touches.
 */
package com.velbeno.gifshow.tube2.slideplay.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;

public class PlayStateChecker extends TubeTouchListeners {
    private static final long SETTLE_DURATION = 250;

    private final int minFlingVelocity =
            ViewConfiguration.get(GifshowApp.getAppContext()).getScaledMinimumFlingVelocity();
    private PageScrollListener pageScrollListener;
    private float progress = 1f;
    private boolean controlEnabled = true;
    private boolean swipeBlocked;
    private boolean paused;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public void setPageScrollListener(PageScrollListener listener) {
        pageScrollListener = listener;
    }

    public PageScrollListener getPageScrollListener() {
        return pageScrollListener;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isMovedToSide() {
        return progress == 0f;
    }

    public boolean isSideFeedShown() {
        return isMovedToSide();
    }

    public boolean isSideFeedOpened() {
        return isMovedToSide();
    }

    public boolean isPanelShowing() {
        return isMovedToSide();
    }

    /** The share guide waits while the feed is open or on its way. */
    public boolean isGuideBlocked() {
        return progress != 1f;
    }

    public void showSideFeed() {
        animateTo(0f);
    }

    public void openSideFeed() {
        animateTo(0f);
    }

    public void hidePanel() {
        animateTo(1f);
    }

    /** Closes the feed again. */
    public void reset() {
        animateTo(1f);
    }

    public void setControlEnabled(boolean enabled) {
        controlEnabled = enabled;
    }

    public void setSwipeBlocked(boolean blocked) {
        swipeBlocked = blocked;
    }

    /** Whether the movement is running, that is not paused; pause and resume stop and restart it. */
    public boolean isPlaying() {
        return !paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    @Override
    protected boolean onInterceptTouchEvent(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || pageScrollListener == null
                || !controlEnabled || swipeBlocked || paused || !isHorizontalDrag(event)) {
            return false;
        }
        float distance = event.getX() - downX;
        // From closed only a leftward drag opens the feed, from open only a rightward one closes it.
        if ((progress == 1f && distance > 0) || (progress == 0f && distance < 0)) {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        pageScrollListener.onDragStart(distance);
        return true;
    }

    @Override
    protected boolean onTouchEvent(View view, MotionEvent event) {
        PageScrollListener listener = pageScrollListener;
        if (listener == null) {
            return false;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setProgress(listener.calculateProgress(event.getX() - downX), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float velocity = 0f;
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getXVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                listener.onDragRelease(velocity);
                if (velocity <= -minFlingVelocity) {
                    animateTo(0f);
                } else if (velocity >= minFlingVelocity) {
                    animateTo(1f);
                } else {
                    animateTo(progress < 0.5f ? 0f : 1f);
                }
                return true;
            default:
                return true;
        }
    }

    private void setProgress(float value, boolean fromUser) {
        progress = value;
        if (pageScrollListener != null) {
            pageScrollListener.onProgressChanged(value, fromUser);
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (progress == target) {
            if (pageScrollListener != null) {
                pageScrollListener.onSlideFinished(target);
            }
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target).setDuration(SETTLE_DURATION);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                setProgress(target, false);
                if (pageScrollListener != null) {
                    pageScrollListener.onSlideFinished(target);
                }
            }
        });
        animator.start();
    }
}
