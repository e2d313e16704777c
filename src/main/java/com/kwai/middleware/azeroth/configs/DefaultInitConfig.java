package com.kwai.middleware.azeroth.configs;

/**
 * An {@link InitConfig} the host app fills in by overriding the getters; debug mode is off unless
 * overridden, and a host that knows no nickname, version, device or service id reports none.
 */
public abstract class DefaultInitConfig implements InitConfig {
  public abstract String getAccessToken();

  public abstract String getRefreshToken();

  public String getUserNickname() {
    return null;
  }

  public String getVersionName() {
    return null;
  }

  public String getDeviceId() {
    return null;
  }

  public String getServiceId() {
    return null;
  }

  @Override
  public boolean isDebugMode() {
    return false;
  }
}
