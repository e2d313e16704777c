/*
 * Immutable request to change playback of a feed, tagged with a source id.
 */
package com.velbeno.gifshow.detail.event;

import com.kuaishou.android.model.feed.BaseFeed;

public final class PlayEvent {
  public final BaseFeed photo;
  public final Status status;
  public final int source;

  /**
   * Defaults source to 2; PlayEventHandler gives each source its own pause bit.
   */
  public PlayEvent(BaseFeed photo, Status status) {
    this.photo = photo;
    this.status = status;
    this.source = 2;
  }

  public PlayEvent(BaseFeed photo, Status status, int source) {
    this.photo = photo;
    this.status = status;
    this.source = source;
  }

  public enum Status {
    PLAY, PAUSE, RESUME, STOP
  }
}
