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
  private static final Map<String, Integer> resIdCache = new HashMap();

  /**
   * Follows getApplicationContext until it reaches an Application. A null context yields null.
   */
  public static Application getApplication(Context paramContext)
  {
    while (paramContext != null && !(paramContext instanceof Application)) {
      paramContext = paramContext.getApplicationContext();
    }
    return (Application)paramContext;
  }

  /**
   * Only a non-empty name is cached, so a failed lookup returns null and is retried on the next
   * call.
   */
  private static String getProcessName(Context paramContext)
  {
    if (!TextUtils.isEmpty(currentProcessName))
      return currentProcessName;
    try
    {
      int i = Process.myPid();
      ActivityManager localActivityManager = (ActivityManager)paramContext.getSystemService("activity");
      if (localActivityManager == null)
        return null;
      List<ActivityManager.RunningAppProcessInfo> localList = localActivityManager.getRunningAppProcesses();
      if (localList != null) {
        for (ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo : localList) {
          if (localRunningAppProcessInfo.pid == i) {
            currentProcessName = localRunningAppProcessInfo.processName;
            return currentProcessName;
          }
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  /**
   * Looks in drawable first, then mipmap. A cached 0 is looked up again on every call, so a
   * resource that appears later is still found.
   */
  public static int getResourceId(Context paramContext, String paramString)
  {
    Integer localInteger = (Integer)resIdCache.get(paramString);
    if ((localInteger == null) || (localInteger.intValue() == 0))
    {
      localInteger = Integer.valueOf(paramContext.getResources().getIdentifier(paramString, "drawable", paramContext.getPackageName()));
      int i = localInteger.intValue();
      if (i == 0)
        localInteger = Integer.valueOf(paramContext.getResources().getIdentifier(paramString, "mipmap", paramContext.getPackageName()));
      resIdCache.put(paramString, localInteger);
    }
    return localInteger.intValue();
  }

  /**
   * Returns 0 for a null context or on any failure, and 0 counts as below every API level.
   */
  private static int getTargetSdkVersion(Context paramContext)
  {
    if (paramContext == null)
      return 0;
    try
    {
      ApplicationInfo localApplicationInfo = paramContext.getApplicationInfo();
      if (localApplicationInfo != null) {
        return localApplicationInfo.targetSdkVersion;
      }
      localApplicationInfo = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), 0);
      if (localApplicationInfo != null) {
        return localApplicationInfo.targetSdkVersion;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return 0;
  }

  /**
   * The main process name equals the package name. An unknown name gives false.
   */
  public static boolean isMainProcess(Context paramContext)
  {
    String str = getProcessName(paramContext);
    return (!TextUtils.isEmpty(str)) && (str.equals(paramContext.getPackageName()));
  }

  /**
   * The push process is named after the package with the ":pushservice" suffix.
   */
  public static boolean isPushProcess(Context paramContext)
  {
    String str = getProcessName(paramContext);
    return (!TextUtils.isEmpty(str)) && (str.equals(paramContext.getPackageName() + ":pushservice"));
  }

  /**
   * API 26 is Android O, the level where notification channels were introduced.
   */
  public static boolean isTargetOreoOrAbove(Context paramContext, int paramInt)
  {
    return getTargetSdkVersion(paramContext) >= 26;
  }
}
