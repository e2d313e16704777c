/*
 * Shows or hides the presenter's controller panel as screen-visibility events arrive.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;

import io.reactivex.functions.Consumer;

final class DetailEventConsumer implements Consumer {
    private final TubePlayControllerPresenter presenter;

    DetailEventConsumer(TubePlayControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        TubePlayControllerPresenter presenter = this.presenter;
        // Every item on the stream must be a ScreenVisibilityEvent, or this cast throws.
        ScreenVisibilityEvent screenVisibilityEvent = (ScreenVisibilityEvent) obj;
        // The panel is hidden when the event is visible or has type SHOW_COMMENT; only other,
        // non-visible events bring it back fully opaque.
        if (screenVisibilityEvent.visible || screenVisibilityEvent.type == ChangeScreenVisibleEvent.Type.SHOW_COMMENT) {
            presenter.hideControllerPanel();
        } else {
            presenter.showControllerPanel(1.0f);
        }
    }
}
