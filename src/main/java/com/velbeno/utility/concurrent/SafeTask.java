package com.velbeno.utility.concurrent;

import com.velbeno.utility.Log;

/** A task whose exception is logged instead of killing the thread that runs it. */
public abstract class SafeTask implements Runnable {
  @Override
  public final void run() {
    try {
      execute();
    } catch (Throwable e) {
      Log.errorWithThrowable("SafeTask", "task failed", e);
    }
  }

  protected abstract void execute();
}
