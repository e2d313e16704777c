/*
 * Forwards each Float scroll offset to the presenter's updateOffset, but only while the
 * presenter's isCurrent flag is false.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import io.reactivex.functions.Consumer;

final class TubeAnthologyFloatConsumer implements Consumer {

    private final TubeAnthologyPresenter$3 presenterHolder;

    TubeAnthologyFloatConsumer(TubeAnthologyPresenter$3 presenterHolder) {
        this.presenterHolder = presenterHolder;
    }

    @Override
    public final void accept(Object o) {
        // The cast throws ClassCastException if anything other than a Float arrives.
        Float offset = (Float) o;
        if (!presenterHolder.presenter.isCurrent) {
            presenterHolder.presenter.updateOffset(offset);
        }
    }
}
