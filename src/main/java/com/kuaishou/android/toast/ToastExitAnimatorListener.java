/*
 * Starts the toast's queue timeout when an animation ends. ToastLayoutListener passes it to the
 * enter animation, so the display time counts from the end of the fade-in.
 */
package com.kuaishou.android.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ToastExitAnimatorListener extends AnimatorListenerAdapter {
    final PopupToast toast;

    ToastExitAnimatorListener(PopupToast toast) {
        super();
        this.toast = toast;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        toast.scheduleDismiss();
    }
}
