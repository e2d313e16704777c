/*
 * Refreshes the seek bar, its buffered secondary progress and the two time labels from the
 * presenter's progress provider whenever mHideTimer runs it.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

final class ProgressUpdater implements Runnable {
    private final TubePlayControllerPresenter presenter;

    ProgressUpdater(TubePlayControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TubePlayControllerPresenter presenter = this.presenter;
        // Does nothing until PlayerStateListener has enabled the panel.
        if (presenter.mControllerPanel.isEnabled()) {
            long duration = presenter.mProgressProvider.getDuration();
            long currentPosition = presenter.mProgressProvider.getCurrentPosition();
            // A zero duration leaves everything unchanged, which also keeps the division below
            // from dividing by zero.
            if (duration != 0) {
                presenter.mPlayerSeekBar.setProgress((int) ((1.0f * ((float) currentPosition) * 10000.0f) / ((float) duration)));
                // mBufferProgress is already in the 0..10000 scale set by the presenter's cache
                // listener.
                presenter.mPlayerSeekBar.setSecondaryProgress(presenter.mBufferProgress);
                presenter.mCurrentTextView.setText(TubePlayControllerPresenter.formatTime(currentPosition));
                presenter.mPlayerDurationTextView.setText(TubePlayControllerPresenter.formatTime(Math.max(duration, 1000)));
            }
        }
    }
}
