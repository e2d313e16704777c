package com.kwai.middleware.azeroth;

import android.app.Application;

import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.configs.AzerothConfig;
import com.kwai.middleware.azeroth.configs.AzerothConfigProvider;
import com.kwai.middleware.azeroth.logger.AzerothLogger;
import com.kwai.middleware.azeroth.network.ApiClient;
import com.kwai.middleware.azeroth.upgrade.SdkUpgradeManager;
import com.kwai.yoda.YodaInitModule;

/**
 * The middleware SDK core in the form the share, third-party, notify and Kanas libraries call:
 * the host app's config (set through {@link #setConfig}), the registry of middleware SDK versions,
 * the statistic logger and the in-app router. Until the host sets a config, the context and debug
 * mode come from {@link Azeroth}'s config.
 */
public final class AzerothSdk {
  private static final AzerothSdk INSTANCE = new AzerothSdk();

  private final SdkRegistry registry = new SdkRegistry();
  private final AzerothLogger logger = new AzerothLogger();
  private final AzerothRouter router = new AzerothRouter();
  @Nullable
  private volatile AzerothConfigProvider configProvider;

  private AzerothSdk() {
  }

  public static AzerothSdk getInstance() {
    return INSTANCE;
  }

  public static AzerothSdk get() {
    return INSTANCE;
  }

  /** Makes sure the SDK core exists before a middleware SDK registers with it. */
  public static AzerothSdk init() {
    return INSTANCE;
  }

  public static SdkRegistry getRegistry() {
    return INSTANCE.registry;
  }

  public static SdkRegistry getSdkRegistry() {
    return INSTANCE.registry;
  }

  public void setConfig(AzerothConfigProvider provider) {
    configProvider = provider;
    SdkUpgradeManager.getInstance().checkUpgrade();
  }

  /** The host app's current config, or null before the host set one. */
  @Nullable
  public AzerothConfig getConfig() {
    AzerothConfigProvider provider = configProvider;
    return provider == null ? null : provider.getConfig();
  }

  @Nullable
  public Application getContext() {
    AzerothConfig config = getConfig();
    if (config != null) {
      return config.getContext();
    }
    return (Application) Azeroth.get().getContext();
  }

  public boolean isDebugMode() {
    AzerothConfig config = getConfig();
    return config != null ? config.isDebugMode() : Azeroth.get().isDebugMode();
  }

  /** Whether the SDKs talk to the test environment. */
  public boolean isTestMode() {
    AzerothConfig config = getConfig();
    return config != null && config.isTestEnv();
  }

  /** Whether the middleware SDKs check for newer versions of themselves. */
  public boolean isUpgradeEnabled() {
    AzerothConfig config = getConfig();
    return config != null && config.isUpgradeEnabled();
  }

  /** The device the SDKs run on, as the host app describes it to the web view host (its device id). */
  public YodaInitModule.AppInfoProvider getDeviceInfo() {
    return YodaInitModule.get().getConfig().getAppInfo();
  }

  public AzerothLogger getLogger() {
    return logger;
  }

  /** A builder of clients that send requests for the app id to the app's backend. */
  public ApiClient.Builder newRequestBuilder(String appId) {
    return new ApiClient.Builder(appId);
  }

  public ApiClient.Builder newApiBuilder(String appId) {
    return newRequestBuilder(appId);
  }

  public ApiClient.Builder requestBuilder(String appId) {
    return newRequestBuilder(appId);
  }

  public AzerothRouter getRouter() {
    return router;
  }
}
