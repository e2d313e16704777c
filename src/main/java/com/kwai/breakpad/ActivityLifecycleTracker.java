/*
 * Keeps a process-wide tracker that, once registered for activity lifecycle callbacks, appends a
 * timestamped line per event to a queue that keeps the last 20. On resume it remembers the
 * activity through a weak reference. On destroy it forgets that activity only if it is still the
 * one remembered.
 */
package com.kwai.breakpad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.common.collect.EvictingQueue;

import java.lang.ref.WeakReference;

/** Remembers the resumed activity and the last lifecycle events, for crash reports. */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
  private static final int MAX_LOGS = 20;

  /**
   * When full, the queue drops its oldest line to admit a new one. Writes are serialised by the
   * lock in log, so readers of this public field should hold the same lock.
   */
  public final EvictingQueue<String> lifeCycleLogs = EvictingQueue.create(MAX_LOGS);
  /**
   * The weak reference keeps the tracker from holding an activity in memory, so getCurrentActivity
   * can return null.
   */
  private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

  public static ActivityLifecycleTracker getInstance() {
    return INSTANCE;
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity.get();
  }

  private synchronized void log(Activity activity, String event) {
    lifeCycleLogs.add(System.currentTimeMillis() + " " + activity.getClass().getName() + " " + event + "\n");
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    log(activity, "onCreate");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    log(activity, "onStart");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    mCurrentActivity = new WeakReference<>(activity);
    log(activity, "onResume");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    log(activity, "onPause");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    log(activity, "onStop");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    log(activity, "onSaveInstanceState");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // A different activity resumed since then stays recorded, because the reference is cleared
    // only on a match.
    if (mCurrentActivity.get() == activity) {
      mCurrentActivity = new WeakReference<>(null);
    }
    log(activity, "onDestroy");
  }
}
