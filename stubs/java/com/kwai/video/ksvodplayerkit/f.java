/*
 * Stand-in for the vod player kit's player (obfuscated f; the kit and the ijkplayer under it
 * are served by no registry). It decodes nothing: on the main looper it reports prepared (with
 * the whole media buffered and cached), render start when started, a position that follows the
 * clock while playing, seek done, and completion when the position reaches the media length.
 */
package com.kwai.video.ksvodplayerkit;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class f implements IKSVodPlayer, IMediaPlayer {
  private static final long TICK_MS = 200;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final boolean hasSource;
  private final long duration;
  private IKSVodPlayer.OnErrorListener errorListener;
  private IKSVodPlayer.OnInfoListener infoListener;
  private IKSVodPlayer.OnPreparedListener preparedListener;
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
      if (duration > 0 && c() >= duration) {
        position = duration;
        playing = false;
        if (infoListener != null) {
          infoListener.a(10208, 0);
        }
        return;
      }
      handler.postDelayed(this, TICK_MS);
    }
  };

  public f(KSVodPlayerBuilder builder) {
    hasSource = !TextUtils.isEmpty(builder.b) || (builder.c != null && !builder.c.isEmpty());
    duration = Math.max(0, builder.durationMs);
  }

  @Override
  public void a() {
    handler.post(() -> {
      if (!hasSource) {
        if (errorListener != null) {
          errorListener.a(-10000, 0);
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
        preparedListener.a();
      }
    });
  }

  @Override
  public void a(IKSVodPlayer.OnErrorListener listener) {
    errorListener = listener;
  }

  @Override
  public void a(IKSVodPlayer.OnInfoListener listener) {
    infoListener = listener;
  }

  @Override
  public void a(IKSVodPlayer.OnPreparedListener listener) {
    preparedListener = listener;
  }

  @Override
  public void a(IKSVodPlayer.OnVideoSizeChangedListener listener) {
    // no frames are decoded, so no size is ever reported
  }

  @Override
  public void a(ProgressListener listener) {
    eventListener = listener;
  }

  @Override
  public void a(CacheListener listener) {
    cacheListener = listener;
    if (listener != null && prepared) {
      listener.onCompleted(new CacheInfo(100));
    }
  }

  @Override
  public void a(float left, float right) {}

  @Override
  public void a(Surface surface) {}

  @Override
  public void a(long positionMs) {
    long target = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
    position = target;
    playStartPosition = target;
    playStartClock = SystemClock.elapsedRealtime();
    handler.post(() -> {
      if (infoListener != null) {
        infoListener.a(10100, 0);
      }
    });
  }

  @Override
  public boolean b() {
    return playing;
  }

  @Override
  public long c() {
    if (!playing) {
      return position;
    }
    long now = playStartPosition + SystemClock.elapsedRealtime() - playStartClock;
    return duration > 0 ? Math.min(now, duration) : now;
  }

  @Override
  public long d() {
    return duration;
  }

  @Override
  public void e() {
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
          infoListener.a(3, 0);
        }
      });
    }
  }

  @Override
  public IMediaPlayer f() {
    return this;
  }

  @Override
  public void g() {
    if (playing) {
      position = c();
      playing = false;
    }
    handler.removeCallbacks(tick);
  }

  @Override
  public void h() {
    g();
  }

  @Override
  public void i() {
    g();
    prepared = false;
    handler.removeCallbacksAndMessages(null);
  }
}
