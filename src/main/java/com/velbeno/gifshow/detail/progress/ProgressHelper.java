package com.velbeno.gifshow.detail.progress;

/** What the play controls read from and do to the page's player. */
public interface ProgressHelper {

  long getCurrentPosition();

  long getDuration();

  /** How long the controls stay shown after the last touch, in milliseconds. */
  long getHideDelay();

  void pause();

  void resume();

  /** Seeks, then runs onComplete once the player reports the seek done. */
  void seekTo(long positionMs, Runnable onComplete);
}
