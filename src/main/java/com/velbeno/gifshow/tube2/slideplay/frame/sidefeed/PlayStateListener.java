package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import com.velbeno.plugin.player.PlayerController;

/**
 * Redraws the side-list row of the current photo when the player reports a state change that
 * differs from the paused flag the adapter recorded.
 */
final class PlayStateListener implements PlayerController.StateListener {
    private final TubeSwipePresenter presenter;

    @Override
    public final void onStateChanged(int state) {
        TubeSwipePresenter tubeSwipePresenter = this.presenter;
        // Acts only when this presenter's photo is the adapter's current photo, so other pages'
        // players do not redraw it.
        if (tubeSwipePresenter.sideFeedAdapter != null && tubeSwipePresenter.currentPhoto.equals(tubeSwipePresenter.sideFeedAdapter.getCurrentPhoto())) {
            boolean paused = tubeSwipePresenter.sideFeedAdapter.paused;
            // State 4 while paused is true, or state 3 while it is false, triggers a partial
            // rebind with an empty-string payload.
            if ((paused && state == 4) || (!paused && state == 3)) {
                int indexOfPhoto = tubeSwipePresenter.sideFeedAdapter.indexOfPhoto(tubeSwipePresenter.currentPhoto);
                if (indexOfPhoto >= 0) {
                    tubeSwipePresenter.sideFeedAdapter.notifyItemChanged(indexOfPhoto, "");
                }
            }
        }
    }

    PlayStateListener(TubeSwipePresenter tubeSwipePresenter) {
        this.presenter = tubeSwipePresenter;
    }
}
