package com.velbeno.widget.refresh;

/**
 * The view a {@link RefreshLayout} shows above its content; it follows the pull and the refresh.
 */
public interface RefreshIndicator {

  /** The content is pulled offset pixels down, percent of the distance that starts a refresh. */
  void pullProgress(float offset, float percent);

  /** A refresh has started. */
  void refreshing();

  /** The refresh has ended; the layout waits finishAnimationDuration() before closing. */
  void refreshComplete();

  /** Milliseconds the indicator needs to show that the refresh completed. */
  int finishAnimationDuration();

  /** The layout has closed again. */
  void reset();
}
