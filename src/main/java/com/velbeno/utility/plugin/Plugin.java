package com.velbeno.utility.plugin;

/**
 * Base of every plugin interface that PluginManager hands out.
 */
public interface Plugin {
  /** False for the do-nothing plugin PluginManager returns when no implementation is registered. */
  boolean isAvailable();
}
