/*
 * Opens a named preferences file of the app. Without a context the one from PreferenceConfig is
 * used; each opening is logged through PreferenceLog.
 */
package com.velbeno.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
  private PreferenceHelper() {
  }

  public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
    if (context == null && PreferenceConfig.callback != null) {
      context = PreferenceConfig.callback.getContext();
    }
    SharedPreferences preferences = context.getSharedPreferences(name, mode);
    PreferenceLog.logger.log("open", name);
    return preferences;
  }
}
