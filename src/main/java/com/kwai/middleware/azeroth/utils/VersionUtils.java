package com.kwai.middleware.azeroth.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version.
 */
public final class VersionUtils {
  private VersionUtils() {
  }

  /** The app's version code, or 0 when the package manager does not know the app. */
  public static int getAppVersionCode(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }
}
