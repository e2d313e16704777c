/*
 * Tracks whether the app is in the foreground by listening to activity lifecycle callbacks, and
 * logs each transition. A resume marks it foreground at once. A pause schedules a check 500 ms
 * later that declares background only if no activity has resumed in the meantime, so moving
 * between activities does not count as leaving.
 */
package com.kuaishou.kcnet;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.kuaishou.kcnet.cronet.DebugLog;

public final class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {

  private static AppForegroundMonitor instance;
  private boolean isFirstResume = true;
  private boolean isForeground = false;
  private boolean isPaused = true;
  /**
   * Bound to the looper of the thread that constructs the monitor, which must have one; the
   * delayed checks run on that thread.
   */
  private Handler handler = new Handler();
  private Runnable pauseCallback;

  /**
   * Registers at most one monitor per process; later calls return the existing instance without
   * registering again, even for another Application.
   */
  public static AppForegroundMonitor install(Application application) {
    if (application == null) {
      throw new IllegalStateException("cannot obtain the Application object");
    } else {
      if (instance == null) {
        instance = new AppForegroundMonitor();
        application.registerActivityLifecycleCallbacks(instance);
      }
      return instance;
    }
  }


  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  public final void onActivityStarted(Activity activity) {
  }

  public final void onActivityResumed(Activity activity) {
    this.isPaused = false;
    boolean wentForeground = !this.isForeground;
    this.isForeground = true;
    if (pauseCallback != null) {
      this.handler.removeCallbacks(pauseCallback);
    }

    // The first resume after install sets foreground without logging, so only returns from
    // background are logged.
    if (wentForeground && !this.isFirstResume) {
      DebugLog.log("went foreground");
    }

    this.isFirstResume = false;
  }

  public final void onActivityPaused(Activity activity) {
    this.isPaused = true;
    if (pauseCallback != null) {
      this.handler.removeCallbacks(pauseCallback);
    }

    // 延迟判断，避免页面切换时误判为进入后台
    this.handler.postDelayed(this.pauseCallback = new Runnable() {
      public final void run() {
        if (AppForegroundMonitor.this.isForeground && AppForegroundMonitor.this.isPaused) {
          isForeground = false;
          DebugLog.log("went background");
        }
      }
    }, 500L);
  }

  public final void onActivityStopped(Activity activity) {
  }

  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  public final void onActivityDestroyed(Activity activity) {
  }

}
