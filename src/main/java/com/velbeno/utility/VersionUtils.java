package com.velbeno.utility;

import android.os.Build;

/** Platform version checks. */
public final class VersionUtils {
  private VersionUtils() {
  }

  /**
   * Whether the platform has the system UI flags the editors read (SYSTEM_UI_FLAG_FULLSCREEN,
   * SYSTEM_UI_FLAG_LAYOUT_STABLE), which came with Jelly Bean (API 16).
   */
  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }
}
