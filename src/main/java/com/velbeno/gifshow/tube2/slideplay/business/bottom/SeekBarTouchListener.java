/*
 * Reports to the presenter's swipe handler whether the seek bar is currently being touched.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import android.view.MotionEvent;
import android.view.View;

final class SeekBarTouchListener implements View.OnTouchListener {
    private final TubePlayControllerPresenter presenter;

    SeekBarTouchListener(TubePlayControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TubePlayControllerPresenter presenter = this.presenter;
        // Every branch returns false, so the seek bar still receives and handles the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.mSwipeMovement.setSeekBarTouching(true);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            presenter.mSwipeMovement.setSeekBarTouching(false);
            return false;
        } else {
            return false;
        }
    }
}
