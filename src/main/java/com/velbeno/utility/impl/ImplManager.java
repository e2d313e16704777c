package com.velbeno.utility.impl;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;

/**
 * Builds a new instance of an impl interface on every call, from the factory registered in
 * ImplConfig, or null when none is registered.
 */
public final class ImplManager {
  private ImplManager() {
  }

  public static <T> T create(Class<T> type) {
    PluginInstanceFactory factory = ImplConfig.getFactory(type);
    return factory == null ? null : type.cast(factory.newInstance());
  }
}
