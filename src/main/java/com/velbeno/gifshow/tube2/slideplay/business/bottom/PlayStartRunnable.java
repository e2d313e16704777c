/*
 * Marks playback as started for the owner's presenter: it selects the control button, starts
 * progress updates, schedules auto-hide and the first progress message, notifies and logs the
 * play, then clears the owner's two timestamps.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;

final class PlayStartRunnable implements Runnable {
    private final PlaybackTaskOwner playbackTask;

    @Override
    public final void run() {
        PlaybackTaskOwner owner = this.playbackTask;
        owner.presenter.mControlBtn.setSelected(true);
        owner.presenter.mProgressProvider.start();
        owner.presenter.scheduleAutoHide();
        // Message 1 is first delivered after one update interval of the progress provider.
        owner.presenter.mHandler.sendMessageDelayed(owner.presenter.mHandler.obtainMessage(1), owner.presenter.mProgressProvider.getUpdateInterval());
        TubeDetailLogger logger = TubeDetailLogger.onPhotoSelected;
        QPhoto photo = owner.presenter.mPhoto;
        TubePlayControllerPresenter.notifyPlaybackStarted(owner.presenter);
        System.currentTimeMillis();
        TubeDetailLogger.logPhotoPlay(photo);
        owner.playStartTime = -1L;
        owner.playEndTime = -1L;
    }

    PlayStartRunnable(PlaybackTaskOwner owner) {
        this.playbackTask = owner;
    }
}
