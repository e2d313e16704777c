package com.kwai.middleware.azeroth.configs;

/**
 * Makes the config Azeroth reads; asked once when the factory is set.
 */
public interface InitConfigFactory {
  InitConfig createConfig();
}
