package com.velbeno.utility.singleton;

import android.util.Log;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared instance per type. The instance comes from the factory registered in
 * SingletonConfig; a concrete class with a no-argument constructor and no factory is built
 * directly. A type that has neither gives null.
 */
public final class SingletonManager {
  private static final String TAG = "SingletonManager";
  private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

  private SingletonManager() {
  }

  public static <T> T get(Class<T> type) {
    synchronized (INSTANCES) {
      Object instance = INSTANCES.get(type);
      if (instance == null) {
        instance = create(type);
        if (instance != null) {
          INSTANCES.put(type, instance);
        }
      }
      return type.cast(instance);
    }
  }

  private static Object create(Class<?> type) {
    PluginInstanceFactory factory = SingletonConfig.getFactory(type);
    if (factory != null) {
      return factory.newInstance();
    }
    if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
      try {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
      } catch (ReflectiveOperationException e) {
        Log.w(TAG, "cannot build " + type.getName(), e);
        return null;
      }
    }
    Log.w(TAG, "no singleton registered for " + type.getName());
    return null;
  }
}
