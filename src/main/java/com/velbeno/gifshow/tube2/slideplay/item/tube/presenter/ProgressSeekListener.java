/*
 * Handles drags on the seek bar itself for TubePlayControlPresenter, reading and writing the
 * presenter's fields directly. While dragging it shows the target time; on touch start it cancels
 * the fade, stops refresh and pauses; on release it seeks and resumes in the seek callback, just
 * as the presenter's swipe-seek listener does.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import android.widget.SeekBar;

import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
  final TubePlayControlPresenter presenter;
  long seekStartTime;
  long seekStartPosition;

  ProgressSeekListener(TubePlayControlPresenter presenter) {
    this.presenter = presenter;
    seekStartTime  = -1;
    seekStartPosition = -1;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // refreshProgress sets progress with fromUser false, so only drags rewrite the position text.
    if (fromUser) {
      long pos = (long) (progress * 1.0f * presenter.playerController.getDuration() / 10000f);
      presenter.positionText.setText(TubePlayControlPresenter.formatTime(pos));
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    presenter.hideHandler.removeMessages(1);
    presenter.stopDelayTimer();
    presenter.playerController.pause();
    seekStartPosition = (long) (presenter.seekBar.getProgress() * 1.0f * presenter.playerController.getDuration() / 10000f);
    seekStartTime = System.currentTimeMillis();
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    // Same cap as the swipe seek: the target never exceeds the duration, and a negative duration
    // counts as 0.
    long position = Math.min(Math.max(presenter.playerController.getDuration(), 0), (long) (seekBar.getProgress() * 1.0f * presenter.playerController.getDuration() / 10000f));
    presenter.playerController.seekTo(position, this::commitSeek);
  }

  /**
   * Runs only after seekTo finishes, then restarts refresh and schedules the fade.
   */
  private void commitSeek() {
    presenter.playControlBtn.setSelected(true);
    presenter.playerController.resume();
    presenter.startDelayTimer();
    presenter.hideHandler.sendMessageDelayed(presenter.hideHandler.obtainMessage(1), presenter.playerController.getHideDelay());
    TubeDetailLogger.logSeek(presenter.photo);
    seekStartTime = -1;
    seekStartPosition = -1;
  }
}
