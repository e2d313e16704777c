/*
 * Handles fragment lifecycle events for PhotoDetailPresenter. DESTROY disposes the presenter's
 * subscription, so no events follow. RESUME restarts the player only when resumePending is set.
 */
package com.velbeno.gifshow.detail.player2;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;

final class LifecycleListener implements Consumer<Object> {
    private final PhotoDetailPresenter presenter;

    @Override
    public final void accept(Object value) {
        PhotoDetailPresenter presenter = this.presenter;
        // Every emitted value is assumed to be a FragmentEvent.
        FragmentEvent event = (FragmentEvent) value;
        if (event == FragmentEvent.DESTROY) {
            presenter.subscription.dispose();
        } else if (event == FragmentEvent.RESUME) {
            if (presenter.resumePending) {
                // The flag is cleared first, so a later resume doesn't restart again.
                presenter.resumePending = false;
                presenter.restartPlayer();
            }
        }
    }

    LifecycleListener(PhotoDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
