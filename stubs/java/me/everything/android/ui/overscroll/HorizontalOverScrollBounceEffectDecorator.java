// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// dragging past the start or end of the content moves the whole view, which springs back on release.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class HorizontalOverScrollBounceEffectDecorator implements View.OnTouchListener {
    private static final long BOUNCE_BACK_MS = 300;

    private final IOverScrollDecoratorAdapter adapter;
    private final View view;
    /** Finger distance per pixel of view movement, away from and back towards the rest position. */
    private final float touchDragRatioFwd;
    private final float touchDragRatioBck;
    /**
     * Kept for the over-scroll a fling would cause at an edge; this stand-in over-scrolls on drags
     * only.
     */
    private final float decelerateFactor;
    private float lastX;
    private boolean overScrolling;

    public HorizontalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter,
            float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        this.adapter = adapter;
        this.touchDragRatioFwd = touchDragRatioFwd;
        this.touchDragRatioBck = touchDragRatioBck;
        this.decelerateFactor = decelerateFactor;
        view = adapter.getView();
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                view.animate().cancel();
                overScrolling = view.getTranslationX() != 0;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                lastX = event.getX();
                float translation = view.getTranslationX();
                if (!overScrolling) {
                    if ((dx > 0 && adapter.isInAbsoluteStart()) || (dx < 0 && adapter.isInAbsoluteEnd())) {
                        overScrolling = true;
                    } else {
                        return false;
                    }
                }
                boolean outward = translation == 0 || Math.signum(dx) == Math.signum(translation);
                float next = translation + dx / (outward ? touchDragRatioFwd : touchDragRatioBck);
                if (translation != 0 && Math.signum(next) != Math.signum(translation)) {
                    next = 0;
                }
                view.setTranslationX(next);
                if (next == 0) {
                    overScrolling = false;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean consumed = overScrolling;
                overScrolling = false;
                if (view.getTranslationX() != 0) {
                    // The return here always takes 300 ms, however far out the view is, while the
                    // library times the return by that distance.
                    view.animate().translationX(0).setDuration(BOUNCE_BACK_MS)
                            .setInterpolator(new DecelerateInterpolator()).start();
                }
                return consumed;
            }
            default:
                return overScrolling;
        }
    }
}
