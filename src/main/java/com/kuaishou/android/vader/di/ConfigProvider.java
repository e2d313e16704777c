/*
 * Hands out the VaderConfig held in a ConfigHolder; get() reads the field when it is called, so it
 * throws NullPointerException with the stated message if no config was stored.
 */
package com.kuaishou.android.vader.di;

import com.kuaishou.android.vader.config.VaderConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory<VaderConfig> {

  private final ConfigHolder config;

  public ConfigProvider(ConfigHolder config) {
    this.config = config;
  }

  @Override
  public VaderConfig get() {
    return Preconditions.checkNotNull(config.settings, "Cannot return null from a non-@Nullable @Provides method");
  }
}
