/*
 * Holds a mutable reference to a DetailPageMediaPlayer so it can be shared and replaced.
 */
package com.velbeno.gifshow.detail.playback;

public final class DetailPageMediaPlayerHolder {
  public DetailPageMediaPlayerHolder(DetailPageMediaPlayer page) {
    this.page = page;
  }

  public DetailPageMediaPlayer page;
}
