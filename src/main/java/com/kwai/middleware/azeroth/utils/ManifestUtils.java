package com.kwai.middleware.azeroth.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.kwai.middleware.azeroth.upgrade.SdkUpgradeDialogActivity;

/**
 * What the app's manifest declares.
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
}
