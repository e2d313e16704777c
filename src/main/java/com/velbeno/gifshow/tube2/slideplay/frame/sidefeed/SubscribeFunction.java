/*
 * Guava Function that ignores its argument, subscribes a ProgressConsumer to the presenter's
 * progressSubject and returns the resulting subscription.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import android.annotation.SuppressLint;

import com.google.common.base.Function;

final class SubscribeFunction implements Function {
    final TubeSwipePresenter presenter;

    SubscribeFunction(TubeSwipePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public final Object apply(Object obj) {
        return this.presenter.progressSubject.subscribe(new ProgressConsumer(this));
    }
}
