package com.velbeno.gifshow.homepage.swipe;

/**
 * Told of a horizontal swipe by HorizontalSwipeHandler. computeProgress maps the finger distance
 * (as a share of the width) to a progress from 0 to 1; the handler's events reach the subclass as
 * a preview while the finger drives the swipe (onPreview when it starts, onPreviewEnd when it
 * lets go and the settle begins), onSwipe for every progress change and onSwipeEnd once settled.
 */
public abstract class SwipeListener {

  public abstract float computeProgress(float percent);

  public void onSwipe(float progress, boolean fromHost) {
  }

  public void onPreview(float progress) {
  }

  public void onPreviewEnd(float progress) {
  }

  public void onSwipeEnd(float progress) {
  }

  public final void onSwipeStart(float progress) {
    onPreview(progress);
  }

  public final void onProgressChanged(float progress, boolean fromHost) {
    onSwipe(progress, fromHost);
  }

  public final void onSettleStart(float to) {
    onPreviewEnd(to);
  }

  public final void onSettleEnd(float to) {
    onSwipeEnd(to);
  }
}
