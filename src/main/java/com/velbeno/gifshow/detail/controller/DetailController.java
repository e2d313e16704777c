/*
 * Contract for a detail-page controller: it hands out its player, takes a logger and reports play
 * duration.
 */
package com.velbeno.gifshow.detail.controller;

import com.velbeno.gifshow.log.PhotoDetailLogger;

public interface DetailController {

  /**
   * Sets the logger that receives playback events.
   *
   * @param logger the detail logger
   */
  void setLogger(PhotoDetailLogger logger);

  DetailPlayer getPlayer();

  void reportPlayDuration();
}
