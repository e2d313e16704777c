package com.velbeno.gifshow;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.velbeno.utility.singleton.SingletonManager;

/**
 * The app's environment: the Application and the shared Gson. The instance is the one registered
 * with SingletonManager (AppEnvironmentImpl); the static settings live in AppConfig.
 */
public abstract class AppEnv {
  public abstract Gson getGson();

  public abstract Application getApplication();

  public static AppEnv get() {
    return SingletonManager.get(AppEnv.class);
  }

  public static AppEnv getInstance() {
    return get();
  }

  public Application getAppContext() {
    return getApplication();
  }

  public Context getContext() {
    return getApplication();
  }

  /** The same Gson as getGson: the app keeps one Gson for every client. */
  public Gson getGlobalGson() {
    return getGson();
  }
}
