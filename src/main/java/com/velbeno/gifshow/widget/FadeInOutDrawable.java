/*
 * A DrawableWrapper that animates its own alpha inside draw. In FADE_IN or FADE_OUT it turns
 * elapsed uptime over durationMillis into progress, sets the alpha from it and calls
 * invalidateSelf to request the next frame. Once progress reaches 1 it pins alpha to 255 or 0 and
 * switches the state to VISIBLE or INVISIBLE.
 */
package com.velbeno.gifshow.widget;

import android.graphics.Canvas;
import android.os.SystemClock;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public final class FadeInOutDrawable extends DrawableWrapper {
  protected FadeInOutDrawable() {
    super(null);
  }

  public enum FadeState {
    FADE_IN,
    FADE_OUT,
    VISIBLE,
    INVISIBLE
  }

  private long durationMillis;
  private long startTimeMillis;
  private FadeState state;

  @Override
  public final void draw(Canvas canvas) {
    if (state == FadeState.VISIBLE || state == FadeState.INVISIBLE) {
      super.draw(canvas);
    } else {
      // Zero means no fade has started, so the first fading frame stamps the start time.
      if (startTimeMillis <= 0) {
        startTimeMillis = SystemClock.uptimeMillis();
      }
      float t = (SystemClock.uptimeMillis() - startTimeMillis) * 1.0f / durationMillis;
      if (t >= 1.0f) {
        if (state == FadeState.VISIBLE || state == FadeState.INVISIBLE) {
          // not fading
        } else {
          // Resetting to zero lets the next fade stamp a fresh start time.
          startTimeMillis = 0;
          setAlpha(state == FadeState.FADE_IN ? 0xff : 0);
          state = state == FadeState.FADE_IN ? FadeState.VISIBLE : FadeState.INVISIBLE;
        }
        super.draw(canvas);
      } else {
        // For example, FADE_OUT at t = 0.25 gives (1 - 0.25) * 255 = 191.
        setAlpha((int) ((state == FadeState.FADE_IN ? t : (1 - t)) * 0xff));
        super.draw(canvas);
        invalidateSelf();
      }
    }
  }
}
