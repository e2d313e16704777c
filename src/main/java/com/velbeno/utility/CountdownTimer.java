package com.velbeno.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a task at once and then again every interval on a looper (the main one by default),
 * until stopped. Message 0 is one tick; stopped tells whether ticks are off.
 */
public class CountdownTimer extends Handler {
  private final long intervalMillis;
  private final Runnable task;
  public boolean stopped = true;

  public CountdownTimer(long intervalMillis, Runnable task) {
    this(Looper.getMainLooper(), intervalMillis, task);
  }

  public CountdownTimer(Looper looper, long intervalMillis, Runnable task) {
    super(looper);
    this.intervalMillis = intervalMillis;
    this.task = task;
  }

  /** Starts ticking from now; a running timer starts over. */
  public void start() {
    stopped = false;
    removeMessages(0);
    sendEmptyMessage(0);
  }

  public void stop() {
    stopped = true;
    removeMessages(0);
  }

  @Override
  public void handleMessage(Message msg) {
    if (stopped) {
      return;
    }
    task.run();
    if (!stopped) {
      sendEmptyMessageDelayed(0, intervalMillis);
    }
  }
}
