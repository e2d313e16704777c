package com.kwai.middleware.azeroth.configs;

import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.network.NetworkConfig;

/**
 * Makes the config Azeroth reads; asked once when the factory is set.
 */
public interface InitConfigFactory {
  InitConfig createConfig();

  /** The middleware hosts, or null to use the built-in ones. */
  @Nullable
  default NetworkConfig createNetworkConfig() {
    return null;
  }
}
