/*
 * Turns pause and resume events for one photo into player calls, on the main thread, while the
 * controller keeps it registered on EventBus. Each pause reason is one bit. The player resumes
 * only when no bits remain, and DetailControllerImpl also reads isPaused before its first start.
 * The controller sets logger and photo before registering.
 */
package com.velbeno.gifshow.detail.controller.impl;

import com.velbeno.gifshow.detail.controller.DetailControllerImpl;
import com.velbeno.gifshow.detail.event.DetailEmptyEvent;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.player.ExtendedPlayerControl;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;

import java.util.BitSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PlayEventHandler {
  private DetailControllerImpl controller;
  private DetailPlayerImpl player;
  public PhotoDetailLogger logger;
  public QPhoto photo;

  public PlayEventHandler(DetailControllerImpl controller, DetailPlayerImpl player) {
    this.controller = controller;
    this.player = player;
  }

  // The flags to indicate current status.
  // If there are some pause-reasons, then it is paused
  public BitSet pauseReasons = new BitSet();

  public final boolean isPaused() {
    return pauseReasons.cardinality() > 0;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventMainThread(PlayEvent event) {
    // Matches by object identity of the feed. With photo still null, every event is ignored.
    boolean entity = photo != null && event.photo != null && photo.mEntity == event.photo;
    if (!entity) {
      return;
    }
    Object[] eventArgs = new Object[] {"receive event ", event.status, event.source};

    switch (event.status) {
      case RESUME:
        {
          // Clears only this reason. If reasons 1 and 3 are set, resuming reason 1 leaves bit 3,
          // so the player stays paused.
          pauseReasons.clear(event.source);
          final ExtendedPlayerControl playerControl = player.asPlayerControl();
          if (!isPaused()) {
            final int state = playerControl.getState();
            // Restarts only from state 2 or 4, the values AbstractPlayer sets after prepare and
            // after pause. The actual-playing mark is logged either way.
            if (state == 2 || state == 4) {
              playerControl.start();
              if (logger != null) {
                logger.exitPlayerPause();
              }
            }
            if (logger != null) {
              logger.enterPlayerActualPlaying();
            }
          }
          break;
        }
      case PAUSE:
        {
          // The reason is recorded even when the player is not in state 3. That still blocks the
          // controller's start after prepare. A negative reason makes BitSet throw
          // IndexOutOfBoundsException.
          pauseReasons.set(event.source);
          final ExtendedPlayerControl playerControl = player.asPlayerControl();
          if (playerControl.getState() == 3) {
            playerControl.pause();
            if (logger != null) {
              logger.enterPlayerPause();
            }
          }
          if (logger != null) {
            logger.exitPlayerActualPlaying();
          }
          break;
        }
    }
    Object[] flagsArgs = new Object[] {"flags ", pauseReasons};
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventMainThread(DetailEmptyEvent event) {}
}
