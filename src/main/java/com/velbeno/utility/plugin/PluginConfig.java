package com.velbeno.utility.plugin;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.gifshow.init.Registrars;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each plugin interface to the factory of its implementation. When several factories are
 * registered for one interface, the one with the highest priority is kept; on equal priority the
 * later registration wins.
 */
public final class PluginConfig {
  private static final Map<Class<?>, PluginInstanceFactory> FACTORIES = new HashMap<>();
  private static final Map<Class<?>, Integer> PRIORITIES = new HashMap<>();

  private PluginConfig() {
  }

  public static synchronized void register(Class<? extends Plugin> type,
      PluginInstanceFactory factory, int priority) {
    Integer current = PRIORITIES.get(type);
    if (current == null || priority >= current) {
      FACTORIES.put(type, factory);
      PRIORITIES.put(type, priority);
    }
  }

  static PluginInstanceFactory getFactory(Class<?> type) {
    Registrars.ensureRegistered();
    synchronized (PluginConfig.class) {
      return FACTORIES.get(type);
    }
  }
}
