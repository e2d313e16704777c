package com.kuaishou.gifshow.context;

import android.app.Activity;

/**
 * Read-only view of the app's latest activity and state.
 */
public interface ActivityContextHolder {
  Activity getCurrentActivity();

  /** 0 when unknown, 1 in the background, 2 in the foreground. */
  int getAppState();
}
