/*
 * Calls hide() on the toast when an animation ends. PopupToast passes it to the exit animation, so
 * the frame is removed only after fading out.
 */
package com.kuaishou.android.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ToastEnterAnimatorListener extends AnimatorListenerAdapter {
    final PopupToast toast;

    ToastEnterAnimatorListener(PopupToast toast) {
        super();
        this.toast = toast;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        toast.hide();
    }
}
