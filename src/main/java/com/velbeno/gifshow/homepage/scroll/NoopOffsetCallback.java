/*
 * Implements the offset callback with empty bodies; mapOffset and onOffsetDragged are final, so
 * subclasses can override only the other three.
 */
package com.velbeno.gifshow.homepage.scroll;

public class NoopOffsetCallback implements HomepageOffsetCallback {
  @Override public final float mapOffset(float offset) {
    // Every input maps to 0, whatever the original offset.
    return 0;
  }

  @Override public void onOffsetChanged(float newOffset) {

  }

  @Override public final void onOffsetDragged(float newOffset) {

  }

  @Override public void onOffsetChangedAnimated(float newOffset, boolean byDrag) {

  }

  @Override public void onOffsetSettled(float settledOffset) {

  }
}
