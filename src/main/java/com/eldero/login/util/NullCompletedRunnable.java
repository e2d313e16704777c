/*
 * Main-thread task that reports a failed load by calling onCompleted with null, or does nothing
 * when the subscriber has no callback.
 */
package com.eldero.login.util;

final class NullCompletedRunnable implements Runnable {
    private final ImageUtils.CallbackDataSubscriber subscriber;

    @Override
    public final void run() {
        ImageUtils.CallbackDataSubscriber currentSubscriber = subscriber;
        if (currentSubscriber.callback != null) {
            currentSubscriber.callback.onCompleted(null);
        }
    }

    NullCompletedRunnable(ImageUtils.CallbackDataSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
