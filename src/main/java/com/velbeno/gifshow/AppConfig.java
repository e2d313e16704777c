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

  // Filled at start: version and channel by VersionInfoInitModule, device fields and isTestEnv by
  // DeviceInfoInitModule, GLOBLE_ID by the security module once it has an id.
  public static String versionName;
  public static int versionCode;
  public static String channel = "";
  public static String deviceId;
  public static String deviceSerial;
  public static String deviceModel;
  public static String osVersion;
  public static boolean isTestEnv;
  public static String GLOBLE_ID = "";
  // No hot patch is applied to this app, so the patch version stays empty.
  public static String PATCH_VERSION = "";
  // Ad activation key and secret; null until configured, and the callers send "" then.
  public static String appKey;
  public static String appSecret;

  /**
   * Looks up the AppEnv registered with SingletonManager.
   */
  public static AppEnv getAppComponent(){
    return SingletonManager.get(AppEnv.class);
  }

  public static AppEnv get() {
    return getAppComponent();
  }

  public static AppEnv getInstance() {
    return getAppComponent();
  }

  public static AppEnv getSingleton() {
    return getAppComponent();
  }
}
