package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.StatFs;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import com.kwai.middleware.azeroth.upgrade.SdkUpgradeDialogActivity;

/**
 * What the app's manifest declares, and the device facts the Kanas device stat reports.
 */
public final class ManifestUtils {
  private ManifestUtils() {
  }

  /**
   * Whether the SDK upgrade check may run: only when the manifest declares the dialog that shows
   * its result.
   */
  public static boolean isCheckAllowed(Context context) {
    if (context == null) {
      return false;
    }
    try {
      context.getPackageManager().getActivityInfo(
          new ComponentName(context, SdkUpgradeDialogActivity.class), 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @SuppressLint("HardwareIds")
  public static String getAndroidId(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return androidId == null ? "" : androidId;
  }

  /** The system's memory info, or null without the activity service. */
  @Nullable
  public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) {
      return null;
    }
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(info);
    return info;
  }

  /** MemTotal of /proc/meminfo in kB, or 0 when it cannot be read. */
  public static long getTotalMemoryKb() {
    try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.startsWith("MemTotal:")) {
          return Long.parseLong(line.replaceAll("[^0-9]", ""));
        }
      }
    } catch (IOException | NumberFormatException e) {
      // unreadable
    }
    return 0;
  }

  public static int getCpuCores() {
    return Runtime.getRuntime().availableProcessors();
  }

  /**
   * The busy share of CPU time since boot, in percent, from the first line of /proc/stat; 0 when
   * it cannot be read.
   */
  public static double getCpuUsage() {
    try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
      String line = reader.readLine();
      if (line == null || !line.startsWith("cpu ")) {
        return 0;
      }
      String[] fields = line.trim().split("\\s+");
      long total = 0;
      for (int i = 1; i < fields.length; i++) {
        total += Long.parseLong(fields[i]);
      }
      // The fourth and fifth values are idle and iowait time.
      long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
      return total == 0 ? 0 : 100.0 * (total - idle) / total;
    } catch (IOException | RuntimeException e) {
      return 0;
    }
  }

  /** The music volume as a share of its maximum, from 0 to 1; 0 without the audio service. */
  public static float getVolume(Context context) {
    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (am == null) {
      return 0;
    }
    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    return max == 0 ? 0 : (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
  }

  /** The screen brightness setting, from 0 to 255; 0 when it is not set. */
  public static int getBrightness(Context context) {
    return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
  }

  /** The bytes of a file, or of all files under a directory; 0 for null or missing files. */
  public static long getTotalSize(@Nullable File file) {
    if (file == null || !file.exists()) {
      return 0;
    }
    if (!file.isDirectory()) {
      return file.length();
    }
    long total = 0;
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        total += getTotalSize(child);
      }
    }
    return total;
  }

  /** The bytes free to the app on the partition of the file, or 0 when it cannot be read. */
  public static long getFreeSize(File file) {
    try {
      return new StatFs(file.getPath()).getAvailableBytes();
    } catch (IllegalArgumentException e) {
      return 0;
    }
  }
}
