package com.velbeno.gifshow.push.b;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper.
 */
public final class SafeRunner
{
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void postDelayed(Runnable paramRunnable, long paramLong)
  {
    // The task runs after paramLong ms. Any Exception it throws is printed, so it cannot crash the main
    // thread.
    mainHandler.postDelayed(() -> runSafely(paramRunnable), paramLong);
  }

  private static void runSafely(Runnable paramRunnable)
  {
    try
    {
      paramRunnable.run();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
