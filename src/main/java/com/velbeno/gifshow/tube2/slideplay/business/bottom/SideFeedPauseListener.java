/*
 * Installed on the side feed adapter on attach. Any item selection, whatever its position, toggles
 * playback with userTriggered false, so the panel is not forced visible.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.velbeno.gifshow.tube2.slideplay.global.ItemSelectListener;

final class SideFeedPauseListener implements ItemSelectListener {
    private final TubePlayControllerPresenter presenter;

    SideFeedPauseListener(TubePlayControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemSelected(int position) {
        this.presenter.togglePlayback(false, 1);
    }
}
