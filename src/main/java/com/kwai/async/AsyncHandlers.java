/*
 * Creates one Handler on BackgroundThread's looper the first time it is asked for, then returns
 * the same Handler; the synchronized getter keeps concurrent first calls from creating two.
 */
package com.kwai.async;

import android.os.Handler;

import com.kwai.thread.BackgroundThread;

/** A handler on the shared background thread. */
public final class AsyncHandlers {
  private static Handler backgroundHandler;

  private AsyncHandlers() {
  }

  public static synchronized Handler getBackgroundHandler() {
    if (backgroundHandler == null) {
      backgroundHandler = new Handler(BackgroundThread.getInstance().getLooper());
    }
    return backgroundHandler;
  }
}
