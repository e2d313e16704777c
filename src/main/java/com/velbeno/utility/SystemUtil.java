package com.velbeno.utility;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.Looper;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Facts about the process and the device: process name, SDK level, memory, serial, root. */
public final class SystemUtil {
  private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
      "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
      "/data/local/xbin/su", "/su/bin/su"};
  private static String processName;

  private SystemUtil() {
  }

  /** Memory figures of this process; vss and rss in KB as /proc reports them. */
  public static class SystemInfo {
    public long javaHeap;
    public long pss;
    public long vss;
    public long rss;
    public int threadCount;
  }

  /** Reads VmSize, VmRSS and Threads from /proc/self/status. */
  public static SystemInfo getSystemInfo() {
    SystemInfo info = new SystemInfo();
    try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.startsWith("VmSize:")) {
          info.vss = parseFirstNumber(line);
        } else if (line.startsWith("VmRSS:")) {
          info.rss = parseFirstNumber(line);
        } else if (line.startsWith("Threads:")) {
          info.threadCount = (int) parseFirstNumber(line);
        }
      }
    } catch (IOException e) {
      Log.warnWithThrowable("cannot read /proc/self/status", e);
    }
    return info;
  }

  private static long parseFirstNumber(String line) {
    String digits = line.replaceAll("[^0-9]+", " ").trim();
    int space = digits.indexOf(' ');
    try {
      return Long.parseLong(space < 0 ? digits : digits.substring(0, space));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public static String getProcessName(Context context) {
    if (processName != null) {
      return processName;
    }
    String name = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      name = Application.getProcessName();
    }
    if (name == null && context != null) {
      ActivityManager manager =
          (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> processes =
          manager == null ? null : manager.getRunningAppProcesses();
      if (processes != null) {
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
          if (process.pid == pid) {
            name = process.processName;
            break;
          }
        }
      }
    }
    processName = name;
    return name;
  }

  /** True in the app's main process, whose name is the package name. */
  public static boolean isInMainProcess(Context context) {
    if (context == null) {
      return false;
    }
    String name = getProcessName(context);
    return name == null || name.equals(context.getPackageName());
  }

  public static boolean isMainProcess() {
    return isInMainProcess(AppDebugFlags.appContext);
  }

  public static boolean isTargetProcess(Context context) {
    return isInMainProcess(context);
  }

  public static void checkMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("must be called on the main thread");
    }
  }

  public static boolean isSdkAtLeast(int sdk) {
    return Build.VERSION.SDK_INT >= sdk;
  }

  public static boolean isSdkVersionAtLeast(int sdk) {
    return isSdkAtLeast(sdk);
  }

  /** Crash hooks stay off while a debugger is attached, so exceptions reach it unchanged. */
  public static boolean isHookDisabled() {
    return Debug.isDebuggerConnected();
  }

  public static NetworkInfo getActiveNetworkInfo(Context context) {
    ConnectivityManager manager = context == null ? null
        : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return manager == null ? null : manager.getActiveNetworkInfo();
  }

  /** Memory the system still has available, in bytes. */
  public static long getAvailableMemory(Context context) {
    ActivityManager manager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    if (manager != null) {
      manager.getMemoryInfo(info);
    }
    return info.availMem;
  }

  /** The hardware serial, or "" when it cannot be read (no permission on newer systems). */
  @SuppressWarnings("deprecation")
  public static String getSerial(Context context) {
    String serial = null;
    try {
      serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
    } catch (SecurityException e) {
      serial = Build.SERIAL;
    }
    return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
  }

  public static String getDeviceSerial(Context context) {
    return getSerial(context);
  }

  /** True when an su binary is present. */
  public static boolean isRooted(Context context) {
    for (String path : SU_PATHS) {
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }

  public static boolean isChineseLocale(Locale locale) {
    return locale != null && "zh".equals(locale.getLanguage());
  }

  /**
   * Whether the device runs a vendor ROM (MIUI, EMUI, Flyme) whose window may not shrink for the
   * soft keyboard, so a keyboard height of 0 read there is not to be trusted.
   */
  public static boolean isSpecialRom() {
    String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    return maker.contains("xiaomi") || maker.contains("huawei") || maker.contains("honor")
        || maker.contains("meizu");
  }
}
