/*
 * Holds process-wide static settings that the init overloads fill, each overload setting only its
 * own fields; readers see null, false or 0 until the matching init has run.
 */
package com.velbeno.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.function.Supplier;
import com.velbeno.utility.log.LogConfig;

/**
 * Process-wide settings filled early at start: the application context, the debug state, the
 * version and build type, the log settings and where the default preferences come from.
 */
public final class AppDebugFlags {
  public static Context appContext;
  public static Application application;
  public static boolean debug;
  public static int debugLevel;
  public static String versionName;
  public static String buildType;
  /**
   * Starts as LogConfig.config, so logging has settings before init(LogConfig) is called.
   */
  public static LogConfig logConfig = LogConfig.config;
  private static Supplier<SharedPreferences> preferencesSupplier;

  private AppDebugFlags() {
  }

  /**
   * A passed Application is kept first; only when none is known yet is the application context
   * used, if it is an Application.
   */
  public static void init(Context context) {
    if (context instanceof Application) {
      application = (Application) context;
    }
    Context app = context.getApplicationContext();
    // getApplicationContext may give null, so the passed context is kept instead.
    appContext = app != null ? app : context;
    if (application == null && appContext instanceof Application) {
      application = (Application) appContext;
    }
  }

  public static void init(boolean isDebug) {
    debug = isDebug;
  }

  public static void init(LogConfig config) {
    logConfig = config;
  }

  public static void init(String version, String type) {
    versionName = version;
    buildType = type;
  }

  public static void init(Supplier<SharedPreferences> supplier) {
    preferencesSupplier = supplier;
  }

  public static SharedPreferences getPreferences() {
    // Null until a supplier is set; the supplier is asked anew on each call.
    return preferencesSupplier == null ? null : preferencesSupplier.get();
  }
}
