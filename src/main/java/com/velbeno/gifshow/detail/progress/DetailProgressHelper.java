package com.velbeno.gifshow.detail.progress;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.detail.controller.DetailPlayer;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.entity.QPhoto;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * ProgressHelper over a DetailPlayer. Pause and resume go out as PlayEvents under the given source,
 * so the page's PlayEventHandler keeps this pause apart from the others. With no player the
 * queries return zero and a seek completes at once.
 */
public final class DetailProgressHelper implements ProgressHelper {
  private static final long HIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(3);

  @Nullable private final DetailPlayer player;
  private final QPhoto photo;
  private final int source;
  @Nullable private Runnable pendingSeek;

  public DetailProgressHelper(@Nullable DetailPlayer player, QPhoto photo, int source) {
    this.player = player;
    this.photo = photo;
    this.source = source;
    if (player != null) {
      player.addOnSeekCompleteListener(mediaPlayer -> {
        Runnable done = pendingSeek;
        pendingSeek = null;
        if (done != null) {
          done.run();
        }
      });
    }
  }

  @Override
  public long getCurrentPosition() {
    return player != null ? player.getCurrentPosition() : 0;
  }

  @Override
  public long getDuration() {
    return player != null ? player.getDuration() : 0;
  }

  @Override
  public long getHideDelay() {
    return HIDE_DELAY_MS;
  }

  @Override
  public void pause() {
    EventBus.getDefault().post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE, source));
  }

  @Override
  public void resume() {
    EventBus.getDefault().post(new PlayEvent(photo.mEntity, PlayEvent.Status.RESUME, source));
  }

  @Override
  public void seekTo(long positionMs, Runnable onComplete) {
    if (player == null) {
      onComplete.run();
      return;
    }
    pendingSeek = onComplete;
    player.seekTo(positionMs);
  }
}
