package com.velbeno.utility.singleton;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.gifshow.init.Registrars;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps each singleton type to the factory that builds its one instance for SingletonManager.
 */
public final class SingletonConfig {
  private static final Map<Class<?>, PluginInstanceFactory> FACTORIES = new ConcurrentHashMap<>();

  private SingletonConfig() {
  }

  /** A later registration for the same type replaces the earlier one. */
  public static void register(Class<?> type, PluginInstanceFactory factory) {
    FACTORIES.put(type, factory);
  }

  static PluginInstanceFactory getFactory(Class<?> type) {
    Registrars.ensureRegistered();
    return FACTORIES.get(type);
  }
}
