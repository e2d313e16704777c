/*
 * Hides a toast when its view is detached from the window, such as when the activity goes away,
 * while the toast is still current or pending.
 */
package com.kuaishou.android.toast;

import android.view.View;

final class ToastAttachListener implements View.OnAttachStateChangeListener {
    final PopupToast toast;

    ToastAttachListener(PopupToast toast) {
        this.toast = toast;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // hide() removes the toast from the queue before detaching it, so a normal hide does not
        // trigger a second one here.
        if (toast.isQueued()) {
            PopupToast.handler.post(this::hideToast);
        }
    }

    private void hideToast() {
        toast.hide(); // window has got detached
    }
}
