package com.velbeno.utility.build;

/**
 * Build facts of the running app. App.attachBaseContext fills them before anything else reads them.
 */
public final class BuildInfo {
  public static String BUILD_TYPE = "";
  public static boolean DEBUG;
  public static String FLAVOR = "";
  public static int VERSION_CODE;
  public static String VERSION_NAME = "";
  public static String CHANNEL = "";
  public static String PACKAGE_NAME = "";

  private BuildInfo() {
  }
}
