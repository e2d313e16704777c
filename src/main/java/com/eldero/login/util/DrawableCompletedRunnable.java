/*
 * Main-thread task that hands the finished drawable to the subscriber's callback through
 * onCompleted, or skips delivery when the callback is null. The drawable is built before the task
 * is posted.
 */
package com.eldero.login.util;

import android.graphics.drawable.Drawable;

final class DrawableCompletedRunnable implements Runnable {

    private final ImageUtils.CallbackDataSubscriber subscriber;
    private final Drawable drawable;

    @Override
    public final void run() {
        ImageUtils.CallbackDataSubscriber currentSubscriber = subscriber;
        Drawable currentDrawable = drawable;
        if (currentSubscriber.callback != null) {
            currentSubscriber.callback.onCompleted(currentDrawable);
        }
    }

    DrawableCompletedRunnable(ImageUtils.CallbackDataSubscriber subscriber, Drawable drawable) {
        this.subscriber = subscriber;
        this.drawable = drawable;
    }
}
