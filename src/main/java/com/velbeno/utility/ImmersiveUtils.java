package com.velbeno.utility;

import android.os.Build;

/** Whether content may be laid out under a coloured status bar (StatusBarUtils needs Lollipop). */
public final class ImmersiveUtils {
  private ImmersiveUtils() {
  }

  public static boolean isEnabled() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }
}
