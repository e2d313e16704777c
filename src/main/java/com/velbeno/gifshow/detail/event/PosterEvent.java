package com.velbeno.gifshow.detail.event;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Tells the cover over the video what to show. The four constants carry no picture and are
 * compared by identity; create() makes an event carrying a frame or a placeholder colour.
 */
public final class PosterEvent {
  public static final PosterEvent SHOW = new PosterEvent(null, 0);
  public static final PosterEvent HIDE = new PosterEvent(null, 0);
  public static final PosterEvent PREPARE = new PosterEvent(null, 0);
  public static final PosterEvent SHOW_IF_NOT_PREPARED = new PosterEvent(null, 0);

  @Nullable public final Bitmap bitmap;
  public final int color;

  private PosterEvent(@Nullable Bitmap bitmap, int color) {
    this.bitmap = bitmap;
    this.color = color;
  }

  public static PosterEvent create(@Nullable Bitmap bitmap, int color) {
    return new PosterEvent(bitmap, color);
  }
}
