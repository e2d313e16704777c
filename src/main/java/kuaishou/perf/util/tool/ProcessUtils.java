/*
 * Finds the current process's name by matching its pid against the running app processes list and
 * caches the first name found. The main-process check is delegated to SystemUtil.
 */
package kuaishou.perf.util.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.velbeno.utility.SystemUtil;

import java.util.List;

public final class ProcessUtils {
  
  /**
   * Filled only on a successful lookup; a failed or null lookup is retried on the next call.
   */
  private static String cachedProcessName;
  
  public static String getProcessName(Context context) {
    if (!TextUtils.isEmpty(cachedProcessName)) {
      return cachedProcessName;
    }
    try {
      int pid = android.os.Process.myPid();
      ActivityManager mActivityManager =
          (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (mActivityManager == null) {
        // No ActivityManager, no list, no matching pid and any exception all end in null, and none
        // of them is cached.
        return null;
      }
      List<ActivityManager.RunningAppProcessInfo> processes =
          mActivityManager.getRunningAppProcesses();
      if (processes != null) {
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
          if (processInfo.pid == pid) {
            cachedProcessName = processInfo.processName;
            return cachedProcessName;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
  
  public static boolean isMainProcess() {
    return SystemUtil.isMainProcess();
  }
}
