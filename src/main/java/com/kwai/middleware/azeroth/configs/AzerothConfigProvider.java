package com.kwai.middleware.azeroth.configs;

/**
 * Hands the Azeroth SDK the host app's config whenever the SDK asks for it.
 */
public interface AzerothConfigProvider {
  AzerothConfig getConfig();
}
