/*
 * Waits for the toast view's first global layout. It then starts the enter animation, or starts
 * the timeout directly when there is no enter animation.
 */
package com.kuaishou.android.toast;

import android.view.ViewTreeObserver;

final class ToastLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PopupToast toast;

    ToastLayoutListener(PopupToast toast) {
        this.toast = toast;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed first so that later layouts of the view do not restart the
        // animation or the timeout.
        toast.view.getViewTreeObserver()
            .removeOnGlobalLayoutListener(this);
        if (toast.config.enterAnimation != null) {
            toast.config.enterAnimation.onStartAnimator(toast.view,
                new ToastExitAnimatorListener(toast));
        } else {
            toast.scheduleDismiss(); // no enter animation, start the timeout now
        }
    }
}
