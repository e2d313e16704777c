/*
 * Groups player listener interfaces; PlayerStateListener receives the new player state as an int.
 */
package com.velbeno.plugin.player;

public interface PlayerListeners {

  /**
   * 播放状态监听器
   */
  public interface PlayerStateListener {
    void onPlayerStateChanged(int state);
  }
}
