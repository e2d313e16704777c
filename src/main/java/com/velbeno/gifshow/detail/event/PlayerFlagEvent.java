/*
 * Immutable event switching a player flag on or off through enabled.
 */
package com.velbeno.gifshow.detail.event;

public final class PlayerFlagEvent {
  public final int type;
  public final boolean enabled;

  public PlayerFlagEvent(int type, boolean enabled) {
    // always 4; the type argument is not used
    this.type = 4;
    this.enabled = enabled;
  }
}
