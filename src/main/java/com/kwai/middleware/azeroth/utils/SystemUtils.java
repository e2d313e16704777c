package com.kwai.middleware.azeroth.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions about the device's installed apps.
 */
public final class SystemUtils {
  private SystemUtils() {
  }

  /** Whether the package manager knows an app of this package name. */
  public static boolean isAppInstalled(Context context, String packageName) {
    if (context == null || StringUtils.isEmpty(packageName)) {
      return false;
    }
    try {
      return context.getPackageManager().getPackageInfo(packageName, 0) != null;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
