/*
 * A double-tap detector that also hands each ACTION_POINTER_UP to its LikePresenter before normal
 * handling, so quick second-finger taps can count as likes; every event still reaches
 * TapGestureDetector.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velbeno.gifshow.widget.TapGestureDetector;

final class LikeGestureDetector extends TapGestureDetector {
    final LikePresenter presenter;

    LikeGestureDetector(LikePresenter likePresenter, Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
        this.presenter = likePresenter;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            presenter.onPointerUp(ev);
        }
        return super.onTouchEvent(ev);
    }
}
