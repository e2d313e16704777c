package com.velbeno.utility;

import android.content.Context;
import android.content.res.Resources;

/** Tells whether the built-in display has a cutout (a notch or a punch hole for the camera). */
public final class DisplayHoleUtils {
  private DisplayHoleUtils() {
  }

  /** True when the system declares a cutout path for the main built-in display. */
  public static boolean hasHole(Context context) {
    Resources resources = context != null ? context.getResources() : Resources.getSystem();
    int id = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
    if (id == 0) {
      return false;
    }
    String path = resources.getString(id);
    return path != null && !path.trim().isEmpty();
  }
}
