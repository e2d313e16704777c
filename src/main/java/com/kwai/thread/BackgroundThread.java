package com.kwai.thread;

import android.os.HandlerThread;
import android.os.Process;

/** One shared background thread with a looper, for handlers doing light periodic work. */
public final class BackgroundThread extends HandlerThread {
  private static BackgroundThread instance;

  private BackgroundThread() {
    super("background-thread", Process.THREAD_PRIORITY_BACKGROUND);
  }

  public static synchronized BackgroundThread getInstance() {
    if (instance == null) {
      instance = new BackgroundThread();
      instance.start();
    }
    return instance;
  }
}
