package com.velbeno.utility.concurrent;

import com.velbeno.utility.Log;

/** A runnable whose exception is logged instead of killing the thread that runs it. */
public abstract class SafeRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      doRun();
    } catch (Throwable e) {
      Log.errorWithThrowable("SafeRunnable", "run failed", e);
    }
  }

  protected abstract void doRun();
}
