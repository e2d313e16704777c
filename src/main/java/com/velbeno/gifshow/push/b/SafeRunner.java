package com.velbeno.gifshow.push.b;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper.
 */
public final class SafeRunner
{
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void postDelayed(Runnable task, long delayMillis)
  {
    // The task runs after delayMillis ms. Any Exception it throws is printed, so it cannot crash the main
    // thread.
    mainHandler.postDelayed(() -> runSafely(task), delayMillis);
  }

  private static void runSafely(Runnable task)
  {
    try
    {
      task.run();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
