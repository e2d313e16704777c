/*
 * What the app hands the preference library at init: the context, Gson, process and app names,
 * key encoding and the shared_prefs directory.
 */
package com.velbeno.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;

public final class PreferenceConfig {
  public static Callback callback;

  private PreferenceConfig() {
  }

  public abstract static class Callback {
    public abstract String encode(String key);

    public abstract void recordPreferences(String appName);

    public abstract SharedPreferences getPreferences();

    public abstract Context getContext();

    public abstract Gson getGson();

    public abstract File getSharedPrefsDir();

    public abstract String getProcessName();

    public abstract String getAppName();
  }
}
