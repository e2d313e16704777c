package com.velbeno.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Posts work to the main thread, optionally tagged with a token for removal as a group. */
public final class ThreadHelper {
  private static final String TAG = "ThreadHelper";
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private ThreadHelper() {
  }

  public static void post(Runnable runnable) {
    MAIN.post(runnable);
  }

  public static void postDelayed(Runnable runnable, long delayMillis) {
    MAIN.postDelayed(runnable, delayMillis);
  }

  /** Posts with a token, so removeCallbacksAndMessages(token) drops it with the others. */
  public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
    MAIN.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
  }

  public static void removeCallbacks(Runnable runnable) {
    MAIN.removeCallbacks(runnable);
  }

  public static void removeCallbacksAndMessages(Object token) {
    MAIN.removeCallbacksAndMessages(token);
  }

  /** Runs at once when called on the main thread, else posts. */
  public static void runOnUiThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      MAIN.post(runnable);
    }
  }

  public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
    MAIN.postDelayed(runnable, delayMillis);
  }

  /**
   * For ThreadPoolExecutor.afterExecute: logs the exception a task ended with, including one
   * held by a finished Future (submit wraps tasks so their exceptions never reach error).
   */
  public static void handleTaskError(Runnable task, Throwable error) {
    if (error == null && task instanceof Future<?> && ((Future<?>) task).isDone()) {
      try {
        ((Future<?>) task).get();
      } catch (CancellationException e) {
        error = e;
      } catch (ExecutionException e) {
        error = e.getCause();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    if (error != null) {
      Log.errorWithThrowable(TAG, "background task failed", error);
    }
  }
}
