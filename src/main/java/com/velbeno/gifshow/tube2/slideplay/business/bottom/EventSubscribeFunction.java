/*
 * Passed to RxUtil.resubscribe on attach. apply ignores its argument, subscribes
 * DetailEventConsumer to the presenter's screen-visibility events and returns the Disposable,
 * which the presenter keeps in mSideFeedDisposable.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.google.common.base.Function;

final class EventSubscribeFunction implements Function {
    private final TubePlayControllerPresenter presenter;

    EventSubscribeFunction(TubePlayControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        TubePlayControllerPresenter presenter = this.presenter;
        return presenter.mDetailEvents.subscribe(new DetailEventConsumer(presenter));
    }
}
