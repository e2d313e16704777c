/*
 * Lazily created holder for the app context: AwakeMonitor sets it, and CpuMonitor passes it when
 * reporting samples.
 */
package kuaishou.perf.battery.allprocess.context;

import android.content.Context;

public final class AppContextHolder {
  private static AppContextHolder instance;
  public Context context;

  public static AppContextHolder getInstance() {
    if (instance == null) {
      instance = new AppContextHolder();
    }
    return instance;
  }
}
