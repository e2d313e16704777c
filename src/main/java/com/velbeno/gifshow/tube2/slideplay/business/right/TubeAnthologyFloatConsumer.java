/*
 * Forwards each Float scroll offset to the presenter's updateOffset, but only while the
 * presenter's isCurrent flag is false.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import io.reactivex.functions.Consumer;

final class TubeAnthologyFloatConsumer implements Consumer {

    private final TubeAnthologyPresenter presenter;

    TubeAnthologyFloatConsumer(TubeAnthologyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        // The cast throws ClassCastException if anything other than a Float arrives.
        Float offset = (Float) o;
        if (!presenter.isCurrent) {
            presenter.updateOffset(offset);
        }
    }
}
