package com.kwai.middleware.azeroth;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.configs.InitConfig;
import com.kwai.middleware.azeroth.configs.InitConfigFactory;
import com.kwai.middleware.azeroth.network.NetworkConfig;

/**
 * The middleware core the SDKs (Kanas, share, ...) share: the app context and debug mode, taken
 * from the config the host app sets. Before that there is no context and debug mode is off.
 */
public final class Azeroth {
  private static final Azeroth INSTANCE = new Azeroth();

  @Nullable
  private volatile InitConfig config;
  @Nullable
  private volatile NetworkConfig networkConfig;

  private Azeroth() {
  }

  public static Azeroth get() {
    return INSTANCE;
  }

  public static Azeroth getInstance() {
    return INSTANCE;
  }

  public void setConfigFactory(InitConfigFactory factory) {
    config = factory.createConfig();
    networkConfig = factory.createNetworkConfig();
  }

  /** The config the host app set, or null before it set one. */
  @Nullable
  public InitConfig getConfig() {
    return config;
  }

  /** The middleware hosts the host app named, or null. */
  @Nullable
  public NetworkConfig getNetworkConfig() {
    return networkConfig;
  }

  @Nullable
  public Context getContext() {
    InitConfig c = config;
    return c == null ? null : c.getApplication();
  }

  public boolean isDebugMode() {
    InitConfig c = config;
    return c != null && c.isDebugMode();
  }
}
