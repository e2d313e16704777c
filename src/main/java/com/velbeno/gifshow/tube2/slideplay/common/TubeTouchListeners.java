/*
 * A touch handler of the tube player's root touch manager. As the progress movement it claims a
 * horizontal drag over the player while a ProgressListener is set and the play controller is not
 * hidden, and reports the drag as a seek: start, each move by the distance from the start, end.
 * SwipeBackListener and DefaultListener are the shared handlers the swipe presenter puts into the
 * manager; with no progress listener they claim no gesture, so the SwipeLayout's own swipe-back and
 * the pages below keep the touches.
 */
package com.velbeno.gifshow.tube2.slideplay.common;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.util.gesture.TouchHandler;

public class TubeTouchListeners extends TouchHandler {
    public static final TubeTouchListeners SwipeBackListener = new TubeTouchListeners();
    public static final TubeTouchListeners DefaultListener = new TubeTouchListeners();

    public interface ProgressListener {
        void onSeekStart();

        void onSeekMove(float distance);

        void onSeekEnd();
    }

    protected final int touchSlop = ViewConfiguration.get(GifshowApp.getAppContext()).getScaledTouchSlop();
    protected float downX;
    protected float downY;
    private ProgressListener progressListener;
    private boolean controllerHidden = true;

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setControllerHidden(boolean hidden) {
        controllerHidden = hidden;
    }

    /** True once a move from the down point passes the touch slop and is more sideways than upright. */
    protected final boolean isHorizontalDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    protected boolean onInterceptTouchEvent(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && progressListener != null
                && !controllerHidden && isHorizontalDrag(event)) {
            progressListener.onSeekStart();
            progressListener.onSeekMove(event.getX() - downX);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onTouchEvent(View view, MotionEvent event) {
        ProgressListener listener = progressListener;
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                listener.onSeekMove(event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onSeekEnd();
                return true;
            default:
                return true;
        }
    }
}
