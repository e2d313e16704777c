/*
 * Tracks the app's foreground-most activity for the upgrade code without keeping it alive. The
 * constructor seeds a weak reference with the given activity and registers lifecycle callbacks on
 * the application. Created, started and resumed events point the reference at that activity.
 * Stopped, save-state and destroyed events clear it only while it still points at the same
 * activity. getActivity returns null once the reference is cleared or collected.
 */
package com.velbeno.upgrade.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velbeno.upgrade.UpgradeManager;

import java.lang.ref.WeakReference;

public final class WeakActivityHolder implements ActivityProvider {

  private WeakReference<Activity> activityRef;

  Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // The identity check avoids replacing a reference that already points at this activity.
      if (activityRef == null || activityRef.get() != activity) {
        activityRef = new WeakReference<>(activity);
      }
    }

    @Override
    public void onActivityStarted(Activity activity) {
      if (activityRef == null || activityRef.get() != activity) {
        activityRef = new WeakReference<>(activity);
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
      if (activityRef == null || activityRef.get() != activity) {
        activityRef = new WeakReference<>(activity);
      }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
      // Clears only when the stopped activity is still the tracked one: going from A to B, B's
      // create, start and resume run before A stops, so A's stop leaves B in place.
      if (activityRef != null && activityRef.get() == activity) {
        activityRef = null;
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      if (activityRef != null && activityRef.get() == activity) {
        activityRef = null;
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      if (activityRef != null && activityRef.get() == activity) {
        activityRef = null;
      }
    }
  };

  public WeakActivityHolder(Activity initial) {
    activityRef = new WeakReference<>(initial);
    UpgradeManager.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  @Override
  public Activity getActivity() {
    return activityRef == null ? null : activityRef.get();
  }

}
