/*
 * Main-thread task that passes the data source's progress to the subscriber's callback, or does
 * nothing when that callback is null. The progress is read when the task runs, not when it was
 * posted.
 */
package com.eldero.login.util;

import com.facebook.datasource.DataSource;

final class ProgressRunnable implements Runnable {

    private final ImageUtils.CallbackDataSubscriber subscriber;
    private final DataSource dataSource;

    @Override
    public final void run() {
        ImageUtils.CallbackDataSubscriber currentSubscriber = subscriber;
        DataSource currentSource = dataSource;
        if (currentSubscriber.callback != null) {
            currentSubscriber.callback.onProgress(currentSource.getProgress());
        }
    }

    ProgressRunnable(ImageUtils.CallbackDataSubscriber subscriber, DataSource dataSource) {
        this.subscriber = subscriber;
        this.dataSource = dataSource;
    }
}
