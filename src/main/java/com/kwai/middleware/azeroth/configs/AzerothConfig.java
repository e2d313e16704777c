package com.kwai.middleware.azeroth.configs;

import android.app.Application;

/**
 * What the host app tells the Azeroth SDK about itself and the signed-in user. Each getter is read
 * when it is called, so a later sign-in is seen at once.
 */
public interface AzerothConfig {
  Application getContext();

  String getProductName();

  String getChannel();

  String getAppKey();

  String getUserId();

  String getServiceId();

  String getToken();

  String getSecurity();

  String getGlobalId();

  boolean isDebugMode();

  /** Whether the SDK talks to the test environment. */
  boolean isTestEnv();

  /** Whether this is a release build. */
  boolean isRelease();

  /** Whether the middleware SDKs check the server for newer versions of themselves. */
  boolean isUpgradeEnabled();
}
