/*
 * Mutable event saying whether the player is muted or unmuted; status is set after construction.
 */
package com.velbeno.gifshow.detail.event;

public final class PlayerVolumeEvent {
  public enum Status {
    MUTE,
    UN_MUTE
  }

  public Status status;
}
