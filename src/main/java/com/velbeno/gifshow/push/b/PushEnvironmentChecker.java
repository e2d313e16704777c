/*
 * Process and resource helpers for the push code. The current process name is found by matching
 * this process id against the running app processes, then kept in a static field. isMainProcess
 * and isPushProcess compare that name with the package name and with the package name plus
 * ":pushservice". Resource ids are cached by name after a drawable-then-mipmap lookup.
 */
package com.velbeno.gifshow.push.b;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PushEnvironmentChecker
{
  private static String currentProcessName = null;
  /**
   * Keyed by name only, regardless of which context asked.
   */
  private static final Map<String, Integer> resIdCache = new HashMap();

  public static Application getApplication(Context context)
  {
    // Climbs through getApplicationContext until it reaches an Application; a null context returns
    // null.
    while (context != null && !(context instanceof Application)) {
      context = context.getApplicationContext();
    }
    return (Application)context;
  }

  private static String getProcessName(Context context)
  {
    // Only a found name is cached, so a failed lookup returns null and is retried on the next
    // call.
    if (!TextUtils.isEmpty(currentProcessName))
      return currentProcessName;
    try
    {
      int i = Process.myPid();
      ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager == null)
        return null;
      List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
      if (processes != null) {
        for (ActivityManager.RunningAppProcessInfo process : processes) {
          if (process.pid == i) {
            currentProcessName = process.processName;
            return currentProcessName;
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getResourceId(Context context, String name)
  {
    Integer resId = (Integer)resIdCache.get(name);
    // A cached 0 counts as a miss, so a name that was not found is looked up again on each call.
    if ((resId == null) || (resId.intValue() == 0))
    {
      resId = Integer.valueOf(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
      int i = resId.intValue();
      // Falls back to mipmap; if both lookups give 0, then 0 is stored and returned.
      if (i == 0)
        resId = Integer.valueOf(context.getResources().getIdentifier(name, "mipmap", context.getPackageName()));
      resIdCache.put(name, resId);
    }
    return resId.intValue();
  }

  private static int getTargetSdkVersion(Context context)
  {
    if (context == null)
      return 0;
    try
    {
      ApplicationInfo appInfo = context.getApplicationInfo();
      if (appInfo != null) {
        return appInfo.targetSdkVersion;
      }
      // Used only when the context itself gives no ApplicationInfo; a null context or any failure
      // yields 0.
      appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
      if (appInfo != null) {
        return appInfo.targetSdkVersion;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  public static boolean isMainProcess(Context context)
  {
    String str = getProcessName(context);
    return (!TextUtils.isEmpty(str)) && (str.equals(context.getPackageName()));
  }

  public static boolean isPushProcess(Context context)
  {
    String str = getProcessName(context);
    // For package "com.example.app", only the process "com.example.app:pushservice" matches; an
    // unknown name gives false.
    return (!TextUtils.isEmpty(str)) && (str.equals(context.getPackageName() + ":pushservice"));
  }

  public static boolean isTargetOreoOrAbove(Context context, int apiLevel)
  {
    // True when the target SDK is 26 or higher; a failed lookup gives 0 and thus false.
    return getTargetSdkVersion(context) >= 26;
  }
}
