package com.kwai.middleware.azeroth.configs;

/**
 * An {@link AzerothConfig} for the production environment: not the test environment, and a
 * release build unless debug mode is on.
 */
public abstract class BaseAzerothConfig implements AzerothConfig {
  @Override
  public boolean isTestEnv() {
    return false;
  }

  @Override
  public boolean isRelease() {
    return !isDebugMode();
  }

  /** The SDK upgrade check runs in debug builds, for the app's developers. */
  @Override
  public boolean isUpgradeEnabled() {
    return isDebugMode();
  }
}
