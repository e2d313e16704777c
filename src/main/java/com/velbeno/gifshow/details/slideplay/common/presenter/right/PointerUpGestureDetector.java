/*
 * Tap gesture detector that also reports a secondary finger lifting to the like presenter, so taps
 * from an extra finger can trigger likes.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velbeno.gifshow.widget.TapGestureDetector;

final class PointerUpGestureDetector extends TapGestureDetector {
    private final SlidePlayLikePresenter presenter;

    PointerUpGestureDetector(SlidePlayLikePresenter presenter, Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
        this.presenter = presenter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // ACTION_POINTER_UP fires only when a pointer other than the last one lifts. The presenter
        // is told first, and the event still reaches normal tap detection.
        if (action == MotionEvent.ACTION_POINTER_UP) {
            presenter.onPointerUp(ev);
        }
        return super.onTouchEvent(ev);
    }
}
