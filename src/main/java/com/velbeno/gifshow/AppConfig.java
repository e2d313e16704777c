package com.velbeno.gifshow;

import com.velbeno.utility.singleton.SingletonManager;

/**
 * These are process-wide mutable defaults. The "UNKNOWN" values stay in effect until other code
 * overwrites them.
 */
public final class AppConfig {

  public static String DEBUG = "ANDROID_UNKNOWN";
  public static String DEVICE_MODEL = "UNKNOWN";
  public static String DEVICE_BRAND = "UNKNOWN";
  public static String OS_VERSION = "UNKNOWN";

  public static String APP_VERSION_NAME = "UNKNOWN";

  public static String CHANNEL_NAME = "";
  public static String SDK_VERSION = "UNKNOWN";
  public static String APP_NAME = "ELDERO";

  public static String EXTRA_INFO = "";
  public static int PAGE_SIZE = 100;
  public static boolean IS_DEBUG_MODE = false;

  /**
   * Looks up the AppEnv registered with SingletonManager.
   */
  public static AppEnv getAppComponent(){
    return SingletonManager.get(AppEnv.class);
  }
}
