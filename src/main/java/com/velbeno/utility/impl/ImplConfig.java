package com.velbeno.utility.impl;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.gifshow.init.Registrars;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each impl interface to the factory ImplManager builds it with; the highest priority wins,
 * and on equal priority the later registration.
 */
public final class ImplConfig {
  private static final Map<Class<?>, PluginInstanceFactory> FACTORIES = new HashMap<>();
  private static final Map<Class<?>, Integer> PRIORITIES = new HashMap<>();

  private ImplConfig() {
  }

  public static synchronized void register(Class<?> type, PluginInstanceFactory factory,
      int priority) {
    Integer current = PRIORITIES.get(type);
    if (current == null || priority >= current) {
      FACTORIES.put(type, factory);
      PRIORITIES.put(type, priority);
    }
  }

  static PluginInstanceFactory getFactory(Class<?> type) {
    Registrars.ensureRegistered();
    synchronized (ImplConfig.class) {
      return FACTORIES.get(type);
    }
  }
}
