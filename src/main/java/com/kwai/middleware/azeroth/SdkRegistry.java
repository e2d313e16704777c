package com.kwai.middleware.azeroth;

import com.kwai.middleware.azeroth.upgrade.SdkUpgradeManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The middleware SDKs in the app, each under its name with its version. A name registered again
 * keeps the version given last; each registration is reported to the upgrade check.
 */
public final class SdkRegistry {
  private final Map<String, String> sdkVersions = new LinkedHashMap<>();

  SdkRegistry() {
  }

  public synchronized void register(String sdkName, String version) {
    sdkVersions.put(sdkName, version);
    SdkUpgradeManager.getInstance().report(sdkName, version);
  }

  public synchronized Map<String, String> getSdkVersions() {
    return Collections.unmodifiableMap(new LinkedHashMap<>(sdkVersions));
  }
}
