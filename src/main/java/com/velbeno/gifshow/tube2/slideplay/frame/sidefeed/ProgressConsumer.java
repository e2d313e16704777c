/*
 * Copies progress published by the active page into a presenter that is not active, so its covers,
 * sizes and buttons follow the gesture handled elsewhere.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import io.reactivex.functions.Consumer;

final class ProgressConsumer implements Consumer {
    private final SubscribeFunction listener;

    @Override
    public final void accept(Object obj) {
        SubscribeFunction subscribeFunction = this.listener;
        Float f = (Float) obj;
        // The active presenter has already applied the value in onSwipe, and an unchanged value
        // would only repeat the same layout work.
        if (!subscribeFunction.presenter.sideFeedActive && f.floatValue() != subscribeFunction.presenter.swipeProgress) {
            subscribeFunction.presenter.swipeProgress = f;
            subscribeFunction.presenter.applyProgress(subscribeFunction.presenter.swipeProgress);
        }
    }

    ProgressConsumer(SubscribeFunction subscribeFunction) {
        this.listener = subscribeFunction;
    }
}
