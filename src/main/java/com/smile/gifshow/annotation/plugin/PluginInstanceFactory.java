package com.smile.gifshow.annotation.plugin;

/**
 * Builds the implementation registered for a plugin, singleton or impl interface through
 * PluginConfig, SingletonConfig or ImplConfig.
 */
public interface PluginInstanceFactory {
  Object newInstance();
}
