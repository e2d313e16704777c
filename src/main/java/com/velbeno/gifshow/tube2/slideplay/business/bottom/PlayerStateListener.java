/*
 * Updates the presenter's controls when the player's state changes. Only states 3 and 4 are
 * handled, and all others are ignored.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.velbeno.plugin.player.VideoPlayer;

final class PlayerStateListener implements VideoPlayer.StateListener {
    private final TubePlayControllerPresenter presenter;

    PlayerStateListener(TubePlayControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStateChanged(int state) {
        TubePlayControllerPresenter presenter = this.presenter;
        // State 3 starts mHideTimer, marks the button selected and enables the panel, which is
        // what lets ProgressUpdater begin writing progress.
        if (state == 3) {
            presenter.scheduleAutoHide();
            presenter.mControlBtn.setSelected(true);
            presenter.mControllerPanel.setEnabled(true);
        } else if (state == 4) {
            presenter.mControlBtn.setSelected(false);
            // The timer is stopped only if an earlier state 3 has already enabled the panel.
            if (presenter.mControllerPanel.isEnabled()) {
                presenter.cancelAutoHide();
            }
        }
    }
}
