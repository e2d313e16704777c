/*
 * Wraps the vod player so that the detail page sees one integer state and plain listener sets.
 * attachPlayer routes the player's prepared, info, error, size and event callbacks into the
 * private handlers. These update the buffering and rendering flags and the state, then fan out to
 * the registered listeners. Each state change goes through setState, which notifies the state
 * listeners. releasePlayer sets state 8, clears all callbacks and drops the player. After that,
 * the control methods do nothing and the queries fall back to false or zero.
 */
package com.velbeno.gifshow.detail.player;

import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.kwai.video.ksvodplayerkit.CacheInfo;
import com.kwai.video.ksvodplayerkit.CacheListener;
import com.kwai.video.ksvodplayerkit.ProgressInfo;
import com.kwai.video.ksvodplayerkit.ProgressListener;
import com.kwai.video.ksvodplayerkit.VodPlayer;
import com.velbeno.plugin.player.PlayerListeners.PlayerStateListener;

import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class AbstractPlayer implements PlayerControl {
  /**
   * Null before attachPlayer and after releasePlayer. Each control method checks it first.
   */
  public VodPlayer player;

  private boolean buffering;
  private boolean rendering;
  private Set<IMediaPlayer.OnPreparedListener> preparedListeners = new ArraySet<>();
  private Set<IMediaPlayer.OnCompletionListener> completionListeners = new ArraySet<>();
  private Set<IMediaPlayer.OnErrorListener> errorListeners = new ArraySet<>();
  private Set<IMediaPlayer.OnVideoSizeChangedListener> videoSizeListeners = new ArraySet<>();
  private Set<PlayerStateListener> stateListeners = new ArraySet<>();
  private Set<IMediaPlayer.OnSeekCompleteListener> seekCompleteListeners = new ArraySet<>();
  /**
   * One adapter, added in attachPlayer, forwards the player's events to every object in this set.
   */
  Set<ProgressListener> eventListeners = new ArraySet<>();
  private Set<CacheListener> cacheListeners = new ArraySet<>();

  public boolean looping;
  /**
   * Values set here are 2 on prepare, 3 on start or render start, 4 on pause, 6 on completion, 7
   * on error and 8 on release. Subclasses and callers may set others through setState.
   */
  private int state = 0;

  /**
   * A null player is only stored and gets no callbacks.
   */
  protected final void attachPlayer(VodPlayer player) {
    this.player = player;

    if (this.player != null) {
      this.player.setOnPreparedListener(this::onPrepared);
      this.player.setOnInfoListener(this::onInfo);
      this.player.setOnErrorListener(this::onError);
      this.player.setOnVideoSizeChangedListener(this::onVideoSizeChanged);

      this.player.setProgressListener(
          new ProgressListener() {
            @Override
            public final void onProgress(@Nullable ProgressInfo event) {
              for (ProgressListener listener : eventListeners) {
                // Only this callback skips null entries, though addEventListener already rejects
                // null.
                if (listener != null) {
                  listener.onProgress(event);
                }
              }
            }

            @Override
            public final void onPaused(@Nullable ProgressInfo event) {
              for (ProgressListener listener : eventListeners) {
                listener.onPaused(event);
              }
            }

            @Override
            public final void onCompleted(@Nullable ProgressInfo event) {
              for (ProgressListener listener : eventListeners) {
                listener.onCompleted(event);
              }
            }

            @Override
            public final void onFailed(@Nullable ProgressInfo event) {
              for (ProgressListener listener : eventListeners) {
                listener.onFailed(event);
              }
            }
          });

      this.player.setCacheListener(
          new CacheListener() {
            @Override
            public void onProgress(@Nullable CacheInfo info) {
              for (CacheListener listener : cacheListeners) {
                listener.onProgress(info);
              }
            }

            @Override
            public void onCompleted(@Nullable CacheInfo info) {
              for (CacheListener listener : cacheListeners) {
                listener.onCompleted(info);
              }
            }

            @Override
            public void onCancelled(@Nullable CacheInfo info) {
              for (CacheListener listener : cacheListeners) {
                listener.onCancelled(info);
              }
            }

            @Override
            public void onFailed(@Nullable CacheInfo info) {
              for (CacheListener listener : cacheListeners) {
                listener.onFailed(info);
              }
            }
          });
    }
  }

  /**
   * State 8 is set while the player is still attached, so state listeners that query isPlaying
   * still reach it. The volume, surface and callbacks are then cleared, release() is called and the
   * field is nulled.
   */
  public void releasePlayer() {
    if (player == null) {
      return;
    }

    VodPlayer vodPlayer = player;

    if (vodPlayer != null) {
      setState(8);

      vodPlayer.setVolume(0.0F, 0.0F);
      vodPlayer.setSurface(null);
      vodPlayer.setOnErrorListener(null);
      vodPlayer.setOnInfoListener(null);
      vodPlayer.setOnPreparedListener(null);
      vodPlayer.setProgressListener(null);
      vodPlayer.setCacheListener(null);
      vodPlayer.release();

      player = null;
    }
  }

  private void onPrepared() {
    // State 2 is set before listeners run, so a listener that calls start moves the state straight
    // on to 3.
    setState(2);

    for (IMediaPlayer.OnPreparedListener listener : preparedListeners) {
      listener.onPrepared(player.getMediaPlayer());
    }
  }

  // Info codes: 701/702 buffering start/end, 3 rendering started, 10100 seek completed,
  // 10208 playback completed.
  private void onInfo(int what, int extra) {
    switch (what) {
      case 701:
        {
          buffering = true;
          break;
        }
      case 702:
        {
          buffering = false;
          break;
        }
      case 3:
        rendering = true;
        // Render start also sets state 3, even when start() already did.
        setState(3);
        break;
      case 10100:
        for (IMediaPlayer.OnSeekCompleteListener l : seekCompleteListeners) {
          l.onSeekComplete(player.getMediaPlayer());
        }
        break;
      case 10208:
        setState(6);

        for (IMediaPlayer.OnCompletionListener listener : completionListeners) {
          listener.onCompletion(player.getMediaPlayer());
        }

        // Completion sets state 6 and runs the completion listeners, then with looping start()
        // sets state 3 again.
        if (looping) {
          start();
        }
        break;
    }
  }

  private void onError(int what, int extra) {
    // stop() is called on the player before state 7 is set and both flags are reset, then the error
    // listeners run.
    player.stop();
    setState(7);

    buffering = false;
    rendering = false;

    for (IMediaPlayer.OnErrorListener listener : errorListeners) {
      listener.onError(player.getMediaPlayer(), what, extra);
    }
  }

  private void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
    for (IMediaPlayer.OnVideoSizeChangedListener listener : videoSizeListeners) {
      listener.onVideoSizeChanged(player.getMediaPlayer(), width, height, sarNum, sarDen);
    }
  }

  @Override
  public final void start() {
    if (player != null) {
      // The state changes and listeners are notified before start() is called on the player.
      setState(3);
      player.start();
    }
  }

  @Override
  public final void pause() {
    if (player != null) {
      setState(4);
      player.pause();
    }
  }

  @Override
  public final int getState() {
    return state;
  }

  @Override
  public final boolean isActive() {
    return state == 2
        || state == 3
        || state == 4
        || state == 5
        || state == 6;
  }

  @Override
  public final boolean isBuffering() {
    // Returns false once the player is gone, whatever the flag holds.
    return player != null && buffering;
  }

  @Override
  public final boolean isPlaying() {
    // Asks the player itself rather than the stored state.
    return player != null && player.isPlaying();
  }

  @Override
  public final boolean isPaused() {
    // Depends only on the stored state, so it can differ from isPlaying.
    return state == 4;
  }

  @Override
  public final void seekTo(long positionMs) {
    if (player != null) {
      player.seekTo(positionMs);
    }
  }

  @Override
  public final long getCurrentPosition() {
    return player != null ? player.getCurrentPosition() : 0;
  }

  @Override
  public final long getDuration() {
    return player != null ? player.getDuration() : 0;
  }

  @Override
  public final void setVolume(float leftGain, float rightGain) {
    if (player != null) {
      player.setVolume(leftGain, rightGain);
    }
  }

  @Override
  public final void setSurface(Surface s) {
    if (player != null) {
      player.setSurface(s);
    }
  }

  @Override
  public final void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    // Null is ignored. The ArraySet keeps one copy of an object added twice.
    if (listener == null) {
      return;
    }

    preparedListeners.add(listener);
  }

  @Override
  public final void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    preparedListeners.remove(listener);
  }

  @Override
  public final void addStateListener(PlayerStateListener listener) {
    if (listener == null) {
      return;
    }

    stateListeners.add(listener);
  }

  @Override
  public final void removeStateListener(PlayerStateListener listener) {
    stateListeners.remove(listener);
  }

  @Override
  public final void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
    if (listener == null) {
      return;
    }

    seekCompleteListeners.add(listener);
  }

  @Override
  public final void addEventListener(ProgressListener event) {
    if (event == null) {
      return;
    }

    eventListeners.add(event);
  }

  @Override
  public final void removeEventListener(ProgressListener event) {
    eventListeners.remove(event);
  }

  @Override
  public final void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    if (listener == null) {
      return;
    }

    completionListeners.add(listener);
  }

  @Override
  public final void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    completionListeners.remove(listener);
  }

  @Override
  public final void addCacheListener(CacheListener listener) {
    if (listener == null) {
      return;
    }

    cacheListeners.add(listener);
  }

  @Override
  public final void removeCacheListener(CacheListener listener) {
    cacheListeners.remove(listener);
  }

  /**
   * Listeners are notified on every call, even when the value does not change.
   */
  public void setState(int state) {
    this.state = state;

    for (PlayerStateListener listener : stateListeners) {
      listener.onPlayerStateChanged(this.state);
    }
  }

  @Override
  public final boolean isRendering() {
    return rendering;
  }
}
