/*
 * Holds the PreferenceDelegate in use. Until init installs the app's delegate, each name opens
 * the application's private preferences file of that name.
 */
package com.smile.gifshow.annotation.preference;

import android.content.Context;

import com.google.gson.Gson;
import com.velbeno.gifshow.AppEnv;

import java.lang.reflect.Type;

public final class PreferenceHolder {
  public static PreferenceDelegate delegate = new PreferenceDelegate() {
    private final Gson gson = new Gson();

    @Override
    public Object getDefaultPreference(String name) {
      return AppEnv.get().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public <D> D parseJson(String string, Type type) {
      try {
        return gson.fromJson(string, type);
      } catch (RuntimeException e) {
        return null;
      }
    }
  };

  private PreferenceHolder() {
  }
}
