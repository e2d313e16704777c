package com.velbeno.utility;

import android.content.Context;

/** Keeps a record of the preference files the app uses and the app version that last used each. */
public final class PrefsUtil {
  private static final String RECORD_FILE = "preferences_record";

  private PrefsUtil() {
  }

  public static void record(String prefsName, Context context, String versionCode) {
    context.getSharedPreferences(RECORD_FILE, Context.MODE_PRIVATE)
        .edit()
        .putString(prefsName, versionCode)
        .apply();
  }
}
