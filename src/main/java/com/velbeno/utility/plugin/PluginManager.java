/*
 * Each interface's first result is stored in one map and returned to every later call. Lookup,
 * creation and storing all run under the lock on that map, so concurrent first calls for one
 * interface share one object.
 */
package com.velbeno.utility.plugin;

import android.util.Log;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared instance per plugin interface, built by the factory registered in
 * PluginConfig. An interface without a registered implementation gets a do-nothing plugin: its
 * isAvailable and every other boolean method answer false, numbers are 0 and objects null.
 */
public final class PluginManager {
  private static final String TAG = "PluginManager";
  private static final Map<Class<?>, Object> PLUGINS = new HashMap<>();

  private PluginManager() {
  }

  public static <T extends Plugin> T get(Class<T> type) {
    synchronized (PLUGINS) {
      Object plugin = PLUGINS.get(type);
      if (plugin == null) {
        PluginInstanceFactory factory = PluginConfig.getFactory(type);
        if (factory != null) {
          plugin = factory.newInstance();
        } else {
          Log.w(TAG, "no plugin registered for " + type.getName() + ", using a do-nothing one");
          plugin = unavailable(type);
        }
        // The do-nothing proxy is cached too, so the warning above is logged once per interface.
        PLUGINS.put(type, plugin);
      }
      // Throws ClassCastException if the factory built an object that does not implement type.
      return type.cast(plugin);
    }
  }

  private static Object unavailable(final Class<?> type) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "equals":
              // The proxy holds no state, so it equals only itself.
              return proxy == args[0];
            case "hashCode":
              return System.identityHashCode(proxy);
            case "toString":
              return "unavailable " + type.getName();
            default:
              return defaultValue(method);
          }
        });
  }

  /**
   * A proxy must return exactly the boxed primitive type, e.g. Long for long; null or another box
   * would throw at the call site.
   */
  private static Object defaultValue(Method method) {
    Class<?> result = method.getReturnType();
    // Reference returns such as Integer get null, not 0.
    if (!result.isPrimitive() || result == void.class) {
      return null;
    }
    if (result == boolean.class) {
      return false;
    }
    if (result == char.class) {
      return '\0';
    }
    if (result == long.class) {
      return 0L;
    }
    if (result == float.class) {
      return 0f;
    }
    if (result == double.class) {
      return 0d;
    }
    if (result == byte.class) {
      return (byte) 0;
    }
    if (result == short.class) {
      return (short) 0;
    }
    // Only int is left here.
    return 0;
  }
}
