/*
 * Reads and writes monitor switches in one shared SharedPreferences instance, committing each
 * write synchronously.
 */
package kuaishou.perf.util.tool;

import android.content.SharedPreferences;

public final class MonitorPrefs {
  /**
   * Must be assigned before any method here runs, since all three dereference it directly.
   */
  public static SharedPreferences prefs;
  
  public static boolean isActivityLaunchMonitorAvailable() {
    // Defaults to true when the key has never been written.
    return prefs.getBoolean("IS_ACTIVITY_LAUNCH_MONITOR_AVAILABLE", true);
  }
  
  public static void disableActivityLaunchMonitor(boolean disable) {
    prefs.edit()
        .putBoolean("IS_ACTIVITY_LAUNCH_MONITOR_AVAILABLE", false)
        .commit();
  }
  
  public static void setAwakeMonitorSwitch(boolean openSwitch) {
    prefs.edit()
        .putBoolean("IS_AWAKE_MONITOR_SWITCH_OPEN", openSwitch)
        .commit();
  }
}
