/*
 * Detail-page player built on BasePlayer. release delegates to releasePlayer, and asPlayerControl
 * returns this same object.
 */
package com.velbeno.gifshow.detail.controller.impl;

import com.velbeno.gifshow.detail.controller.DetailPlayer;
import com.velbeno.gifshow.detail.player.ExtendedPlayerControl;
import com.velbeno.gifshow.detail.player.base.BasePlayer;

public final class DetailPlayerImpl extends BasePlayer implements DetailPlayer {

  public final void release() {
    releasePlayer();
  }

  public final ExtendedPlayerControl asPlayerControl() {
    return this;
  }
}
