package com.kuaishou.gifshow.context;

import android.app.Activity;

/**
 * Knows the app's latest activity and whether the app is in the foreground.
 */
public interface ActivityContext {
  /** The Application.ActivityLifecycleCallbacks that keep this context up to date. */
  Object getLifecycleCallbacks();

  /** The latest created, started or resumed activity, or null. */
  Activity getCurrentActivity();

  /** 1 while the app is in the foreground, 0 in the background. */
  int getForegroundState();
}
