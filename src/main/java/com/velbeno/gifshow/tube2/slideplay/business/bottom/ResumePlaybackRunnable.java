/*
 * Runs as the seekTo callback after a drag on the player ends. It marks the button selected,
 * resumes playback, restarts mHideTimer, queues the fade after getMaxWaitMs and logs the photo as
 * selected. It then sets the drag callback's dragStartTime and dragStartPosition back to -1.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;

final class ResumePlaybackRunnable implements Runnable {
    private final TubePlayControllerPresenter presenter;
    private final TubePlayControllerPresenter.SideFeedDragCallback movementHolder;

    ResumePlaybackRunnable(TubePlayControllerPresenter presenter, TubePlayControllerPresenter.SideFeedDragCallback movementHolder) {
        this.presenter = presenter;
        this.movementHolder = movementHolder;
    }

    @Override
    public final void run() {
        TubePlayControllerPresenter presenter = this.presenter;
        presenter.mControlBtn.setSelected(true);
        presenter.mProgressProvider.resume();
        presenter.scheduleAutoHide();
        presenter.mHandler.sendMessageDelayed(presenter.mHandler.obtainMessage(1), presenter.mProgressProvider.getMaxWaitMs());
        TubeDetailLogger.onPhotoSelected(presenter.mPhoto);
        // -1 is the same value these fields start with in SideFeedDragCallback.
        this.movementHolder.dragStartTime = -1;
        this.movementHolder.dragStartPosition = -1;
    }
}
