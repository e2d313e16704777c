/*
 * Immutable event reporting that the screen became visible or hidden, with the Type that caused
 * it.
 */
package com.velbeno.gifshow.detail.event;

public final class ScreenVisibilityEvent {
  public final ChangeScreenVisibleEvent.Type type;
  public final boolean visible;
  public final boolean sticky;

  /**
   * sticky is true on every instance; the private constructor always assigns true.
   */
  public ScreenVisibilityEvent(ChangeScreenVisibleEvent.Type type, boolean visible) {
    this(type, visible, true);
  }

  private ScreenVisibilityEvent(ChangeScreenVisibleEvent.Type type, boolean visible, boolean sticky) {
    this.type = type;
    this.visible = visible;
    this.sticky = true;
  }
}
