/*
 * Layout that takes mainly horizontal swipes over its content and reports them to an
 * OnSwipedListener: a swipe is a drag past a quarter of the width or a fling. A swipe that starts
 * at the edge on the side set by setDirection is reported as FromEdge, or dropped when the edge is
 * ignored. Swiping is off while any reason given to setEnabledWithFlag disables it. A touch
 * detector, when set, sees every touch first; a gesture it claims is no swipe. Children can keep a
 * gesture with requestDisallowInterceptTouchEvent.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.BitSet;

public class SwipeLayout extends FrameLayout {
    /** Side of the layout whose edge starts edge swipes. */
    public enum Direction {
        LEFT, RIGHT
    }

    /** Receives every touch of the layout before it is handled. */
    public interface TouchDetector {
        /** True when the touch's gesture is the detector's own. */
        boolean onTouchEvent(MotionEvent event);
    }

    public interface OnSwipedListener {
        void onLeftSwiped();

        void onRightSwiped();

        void onLeftSwipedFromEdge();

        void onRightSwipedFromEdge();

        /** A swipe back (to the right). */
        void onSwiped();
    }

    /** Edge swipes count as plain swipes, and a right swipe counts as a swipe back. */
    public static class OnSwipedListenerAdapter implements OnSwipedListener {
        @Override
        public void onLeftSwiped() {
        }

        @Override
        public void onRightSwiped() {
            onSwiped();
        }

        @Override
        public void onLeftSwipedFromEdge() {
            onLeftSwiped();
        }

        @Override
        public void onRightSwipedFromEdge() {
            onRightSwiped();
        }

        @Override
        public void onSwiped() {
        }
    }

    private static final int EDGE_SIZE_DIP = 20;
    private static final int MIN_FLING_VELOCITY_DIP = 400;

    private final int touchSlop;
    private final int edgeSize;
    private final int minFlingVelocity;
    private final BitSet disabledReasons = new BitSet();
    private OnSwipedListener onSwipedListener;
    private TouchDetector touchDetector;
    private Direction direction = Direction.LEFT;
    private boolean ignoreEdge;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean fromEdge;
    private boolean swiping;
    private boolean detectorClaimed;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (EDGE_SIZE_DIP * density);
        minFlingVelocity = (int) (MIN_FLING_VELOCITY_DIP * density);
    }

    public void setOnSwipedListener(OnSwipedListener listener) {
        onSwipedListener = listener;
    }

    public void setTouchDetector(TouchDetector detector) {
        touchDetector = detector;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /** Whether swipes starting at the edge are dropped. */
    public void setIgnoreEdge(boolean ignoreEdge) {
        this.ignoreEdge = ignoreEdge;
    }

    /** Swiping stays on only while no reason has turned it off. */
    public void setEnabledWithFlag(boolean enabled, int reason) {
        if (enabled) {
            disabledReasons.clear(reason);
        } else {
            disabledReasons.set(reason);
        }
    }

    private boolean isSwipeEnabled() {
        return isEnabled() && disabledReasons.isEmpty();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            detectorClaimed = false;
        }
        if (touchDetector != null && touchDetector.onTouchEvent(ev)) {
            detectorClaimed = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnabled() || onSwipedListener == null || detectorClaimed) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > 2 * dy && !(fromEdge && ignoreEdge)) {
                    swiping = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                break;
            default:
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return isSwipeEnabled() && onSwipedListener != null;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!swiping && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > 2 * Math.abs(ev.getY() - downY)
                        && !(fromEdge && ignoreEdge)) {
                    swiping = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (swiping && !detectorClaimed && isSwipeEnabled() && onSwipedListener != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float dx = ev.getX() - downX;
                    boolean far = Math.abs(dx) > getWidth() / 4f;
                    boolean flung = Math.abs(velocity) > minFlingVelocity && Math.signum(velocity) == Math.signum(dx);
                    if (far || flung) {
                        reportSwipe(dx < 0);
                    }
                }
                stopTracking();
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                return true;
            default:
                return true;
        }
    }

    private void reportSwipe(boolean toLeft) {
        if (toLeft) {
            if (fromEdge) {
                onSwipedListener.onLeftSwipedFromEdge();
            } else {
                onSwipedListener.onLeftSwiped();
            }
        } else if (fromEdge) {
            onSwipedListener.onRightSwipedFromEdge();
        } else {
            onSwipedListener.onRightSwiped();
        }
    }

    private void startTracking(MotionEvent ev) {
        stopTracking();
        downX = ev.getX();
        downY = ev.getY();
        fromEdge = direction == Direction.LEFT ? downX < edgeSize : downX > getWidth() - edgeSize;
        trackVelocity(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void stopTracking() {
        swiping = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
