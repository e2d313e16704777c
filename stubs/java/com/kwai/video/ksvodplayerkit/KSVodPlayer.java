/*
 * Stand-in for the vod player kit's player. It decodes nothing: on the main looper it reports
 * prepared (with the whole media buffered and cached), render start when started, a position that
 * follows the clock while playing, seek done, and completion when the position reaches the media
 * length.
 */
package com.kwai.video.ksvodplayerkit;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class KSVodPlayer implements VodPlayer, IMediaPlayer {
  private static final long TICK_MS = 200;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final boolean hasSource;
  private final long duration;
  private VodPlayer.OnErrorListener errorListener;
  private VodPlayer.OnInfoListener infoListener;
  private VodPlayer.OnPreparedListener preparedListener;
  private ProgressListener eventListener;
  private CacheListener cacheListener;
  private boolean prepared;
  private boolean playing;
  private boolean renderStarted;
  private long position;
  private long playStartClock;
  private long playStartPosition;

  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      if (!playing) {
        return;
      }
      if (duration > 0 && getCurrentPosition() >= duration) {
        position = duration;
        playing = false;
        if (infoListener != null) {
          infoListener.onInfo(10208, 0);
        }
        return;
      }
      handler.postDelayed(this, TICK_MS);
    }
  };

  public KSVodPlayer(KSVodPlayerBuilder builder) {
    hasSource =
        !TextUtils.isEmpty(builder.url) || (builder.cdnUrls != null && !builder.cdnUrls.isEmpty());
    duration = Math.max(0, builder.durationMs);
  }

  @Override
  public void prepareAsync() {
    handler.post(() -> {
      if (!hasSource) {
        if (errorListener != null) {
          errorListener.onError(-10000, 0);
        }
        return;
      }
      prepared = true;
      if (eventListener != null) {
        eventListener.onProgress(new ProgressInfo(duration, duration));
      }
      if (cacheListener != null) {
        cacheListener.onCompleted(new CacheInfo(100));
      }
      if (preparedListener != null) {
        preparedListener.onPrepared();
      }
    });
  }

  @Override
  public void setOnErrorListener(VodPlayer.OnErrorListener listener) {
    errorListener = listener;
  }

  @Override
  public void setOnInfoListener(VodPlayer.OnInfoListener listener) {
    infoListener = listener;
  }

  @Override
  public void setOnPreparedListener(VodPlayer.OnPreparedListener listener) {
    preparedListener = listener;
  }

  @Override
  public void setOnVideoSizeChangedListener(VodPlayer.OnVideoSizeChangedListener listener) {
    // no frames are decoded, so no size is ever reported
  }

  @Override
  public void setProgressListener(ProgressListener listener) {
    eventListener = listener;
  }

  @Override
  public void setCacheListener(CacheListener listener) {
    cacheListener = listener;
    if (listener != null && prepared) {
      listener.onCompleted(new CacheInfo(100));
    }
  }

  @Override
  public void setVolume(float left, float right) {}

  @Override
  public void setSurface(Surface surface) {}

  @Override
  public void seekTo(long positionMs) {
    long target = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
    position = target;
    playStartPosition = target;
    playStartClock = SystemClock.elapsedRealtime();
    handler.post(() -> {
      if (infoListener != null) {
        infoListener.onInfo(10100, 0);
      }
    });
  }

  @Override
  public boolean isPlaying() {
    return playing;
  }

  @Override
  public long getCurrentPosition() {
    if (!playing) {
      return position;
    }
    long now = playStartPosition + SystemClock.elapsedRealtime() - playStartClock;
    return duration > 0 ? Math.min(now, duration) : now;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public void start() {
    if (!prepared || playing) {
      return;
    }
    if (duration > 0 && position >= duration) {
      position = 0;
    }
    playing = true;
    playStartPosition = position;
    playStartClock = SystemClock.elapsedRealtime();
    handler.removeCallbacks(tick);
    handler.postDelayed(tick, TICK_MS);
    if (!renderStarted) {
      renderStarted = true;
      handler.post(() -> {
        if (infoListener != null) {
          infoListener.onInfo(3, 0);
        }
      });
    }
  }

  @Override
  public IMediaPlayer getMediaPlayer() {
    return this;
  }

  @Override
  public void pause() {
    if (playing) {
      position = getCurrentPosition();
      playing = false;
    }
    handler.removeCallbacks(tick);
  }

  @Override
  public void stop() {
    pause();
  }

  @Override
  public void release() {
    pause();
    prepared = false;
    handler.removeCallbacksAndMessages(null);
  }
}
