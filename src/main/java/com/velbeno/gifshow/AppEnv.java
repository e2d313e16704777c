package com.velbeno.gifshow;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Reached through AppConfig.getAppComponent to share one Gson instance and the Application.
 */
public interface AppEnv {
  Gson getGson();
  Application getApplication();
}
