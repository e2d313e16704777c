/*
 * Player lifecycle signals: start, pause, re-initialisation and end.
 */
package com.velbeno.gifshow.detail.event;

public enum PlayerEvent {
  START, PAUSE, RE_INIT, END
}
