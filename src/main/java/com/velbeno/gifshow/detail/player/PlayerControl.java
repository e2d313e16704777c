/*
 * Contract by which the detail page drives and watches the underlying player. It covers start and
 * pause, state and progress queries, seek, volume, surface, and adding listeners. AbstractPlayer
 * holds the player and implements each call. With no attached player, those calls do nothing and
 * the queries return false or zero.
 */
package com.velbeno.gifshow.detail.player;

import android.view.Surface;

import com.kwai.video.ksvodplayerkit.CacheListener;
import com.kwai.video.ksvodplayerkit.ProgressListener;
import com.velbeno.plugin.player.PlayerListeners.PlayerStateListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Controls playback of the underlying player. */
public interface PlayerControl {

  /* Lifecycle: start/pause */

  void start();

  void pause();

  /** @return the current player state */
  int getState();

  /**
   * In AbstractPlayer this is true only for states 2 through 6.
   */
  boolean isActive();

  /* Accessor */

  boolean isBuffering();

  boolean isRendering();

  boolean isPlaying();

  boolean isPaused();

  long getCurrentPosition();

  long getDuration();

  /** Performs Seek operation. */
  void seekTo(long positionMs);

  /** Modify volumes across channels. */
  void setVolume(float leftGain, float rightGain);

  /** Update render surface. */
  void setSurface(Surface surface);

  /* Callbacks: Add/RemoveListener */

  /**
   * The subscriber will be notified of events from the underlying player.
   *
   * @param event the event listener
   */
  void addEventListener(ProgressListener event);

  void addStateListener(PlayerStateListener listener);

  void removeStateListener(PlayerStateListener listener);

  void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

  void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

  void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

  void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

  void removeEventListener(ProgressListener event);

  void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

  void addCacheListener(CacheListener listener);

  void removeCacheListener(CacheListener listener);
}
