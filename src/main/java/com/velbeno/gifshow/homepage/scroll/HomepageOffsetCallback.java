/*
 * Callback contract for a homepage offset: one method maps a raw offset to another value, and four
 * others receive offset changes from drags, animations and settling.
 */
package com.velbeno.gifshow.homepage.scroll;

public interface HomepageOffsetCallback {
  /**
   * @param offset original offset
   * @return mapped offset
   */
  public float mapOffset(float offset);

  public void onOffsetChanged(float newOffset);

  public void onOffsetDragged(float newOffset);


  public void onOffsetChangedAnimated(float newOffset, boolean byDrag);

  public void onOffsetSettled(float settledOffset);
}
