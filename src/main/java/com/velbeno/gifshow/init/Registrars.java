/*
 * Registration runs as one guarded pass inside ensureRegistered. The first call registers the
 * activity-context tracker, then invokes each "class#method" entry of REGISTRARS through
 * reflection. After that it binds each interface or type in PLUGINS and SINGLETONS to a factory
 * built from its implementation's public no-argument constructor. The load and constructor helpers
 * turn a missing class or constructor into a logged warning and a null. build is called later,
 * from inside those factories.
 */
package com.velbeno.gifshow.init;

import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.velbeno.gifshow.lifecycle.ActivityContext;
import com.velbeno.utility.plugin.Plugin;
import com.velbeno.utility.plugin.PluginConfig;
import com.velbeno.utility.singleton.SingletonConfig;
import com.velbeno.utility.singleton.SingletonManager;

import java.lang.reflect.Constructor;

/**
 * Runs every registrar of the app once, before the first lookup through SingletonManager,
 * PluginManager or ImplManager, and binds the implementations that no registrar names. Each class
 * is loaded by its name; a registrar that cannot be loaded or that throws is logged and skipped, and
 * the others still run.
 */
public final class Registrars {
  private static final String TAG = "Registrars";

  /** Static registrar methods, as "class#method". */
  private static final String[] REGISTRARS = {
      "com.velbeno.gifshow.init.InitManagerFactory#register",
      "com.velbeno.gifshow.init.InitModuleProviderFactory#register",
      "com.velbeno.gifshow.init.AppEnvironmentFactory#register",
      "com.velbeno.gifshow.init.ServiceRegistrarFactory#register",
      "com.eldero.login.LoginPluginRegister#register",
      "com.eldero.privatestrategy.PrivateStrategyRegistrar#register",
      "com.eldero.spring.SpringPluginFactory#register",
      "com.eldero.spring.model.SpringApiRegistry#register",
      "com.kuaishou.gifshow.cache.CacheManagerFactory#register",
      "com.velbeno.gifshow.detail.PlayProgressPositionRegistrar#register",
      "com.velbeno.gifshow.details.network.TubeDetailApiRegistrar#register",
      "com.velbeno.gifshow.log.register.LogServiceRegistrar#register",
      "com.velbeno.gifshow.retrofit.ApiServiceRegistrar#register",
      "com.velbeno.gifshow.service.CommentServiceRegistrar#registerCommentService",
      "com.velbeno.gifshow.service.ServiceRegistrar#registerServices",
      "com.velbeno.gifshow.tube2.network.TubeApiRegistry#register",
      "com.velbeno.gifshow.tube2.plugin.RequestTube2PluginRegistrar#register",
      "com.velbeno.gifshow.widget.SearchHistoryManagerFactory#register",
      "com.velbeno.plugin.emotion.EmotionPluginRegistrar#register",
      "com.velbeno.plugin.emotion.display.EmojiResourceCacheFactory#register",
      "com.velbeno.plugin.emotion.manager.EmotionCacheFactory#register",
      "com.velbeno.plugin.emotion.manager.EmotionPackageDownloaderFactory#register",
      "com.velbeno.plugin.emotion.manager.EmotionPackageManagerFactory#register",
  };

  /** Plugin interfaces whose implementation no registrar names: interface, implementation. */
  private static final String[][] PLUGINS = {
      {"com.eldero.accountinterface.AccountPlugin", "com.eldero.AccountPluginImpl"},
  };

  /** Singleton types whose implementation no registrar names: type, implementation. */
  private static final String[][] SINGLETONS = {
      {"com.kuaishou.gifshow.context.ActivityContextHolder",
          "com.velbeno.gifshow.lifecycle.ActivityContextProvider"},
  };

  /**
   * Read and written only inside the synchronized ensureRegistered, so the class lock guards it;
   * once set, nothing resets it.
   */
  private static boolean sDone;

  private Registrars() {
  }

  /**
   * Synchronized, so a second thread that calls in during the first pass waits, then sees sDone
   * set and returns with registration complete.
   */
  public static synchronized void ensureRegistered() {
    if (sDone) {
      return;
    }
    // Set before any work, so a nested call from a registrar on the same thread returns at once,
    // and an uncaught failure later in the pass is never retried.
    sDone = true;
    registerActivityContext();
    for (String entry : REGISTRARS) {
      // "com.eldero.login.LoginPluginRegister#register" splits at '#' into the class name and
      // "register"; an entry without '#' gives -1, and the substring call then throws
      // StringIndexOutOfBoundsException, which this catch does not cover.
      int split = entry.indexOf('#');
      try {
        // getMethod only finds a public method with no parameters, and invoke(null) needs it to be
        // static; an exception thrown inside the registrar arrives wrapped in
        // InvocationTargetException, a ReflectiveOperationException, so it is caught here.
        Class.forName(entry.substring(0, split)).getMethod(entry.substring(split + 1)).invoke(null);
      } catch (ReflectiveOperationException | LinkageError e) {
        Log.w(TAG, "registrar not run: " + entry, e);
      }
    }
    for (String[] pair : PLUGINS) {
      Class<?> type = load(pair[0]);
      Constructor<?> constructor = constructor(pair[1]);
      if (type != null && constructor != null) {
        // asSubclass throws ClassCastException, which is not caught, if the interface does not
        // extend Plugin; the constructor is resolved now, but an instance is built only when the
        // factory is called.
        PluginConfig.register(type.asSubclass(Plugin.class), () -> build(constructor), 0);
      }
    }
    for (String[] pair : SINGLETONS) {
      Class<?> type = load(pair[0]);
      Constructor<?> constructor = constructor(pair[1]);
      if (type != null && constructor != null) {
        // Like plugins, but with no Plugin check: any loadable type is accepted as the key.
        SingletonConfig.register(type, () -> build(constructor));
      }
    }
  }

  /**
   * One tracker serves both keys; it also watches the process lifecycle for its foreground state.
   */
  private static void registerActivityContext() {
    // Each tracker the factory builds is added as an observer of the whole process lifecycle at
    // that moment.
    SingletonConfig.register(ActivityContext.class, () -> {
      ActivityContext context = new ActivityContext();
      ProcessLifecycleOwner.get().getLifecycle().addObserver(context);
      return context;
    });
    // This key's factory asks SingletonManager for the first key instead of building its own.
    SingletonConfig.register(com.kuaishou.gifshow.context.ActivityContext.class,
        () -> SingletonManager.get(ActivityContext.class));
  }

  /**
   * Returns null when loading fails, so the caller skips that pair.
   */
  private static Class<?> load(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException | LinkageError e) {
      Log.w(TAG, "cannot load: " + name, e);
      return null;
    }
  }

  /**
   * Only a public no-argument constructor is found; a class with only private or parameterised
   * constructors gives null and its pair is skipped.
   */
  private static Constructor<?> constructor(String name) {
    Class<?> type = load(name);
    try {
      return type == null ? null : type.getConstructor();
    } catch (NoSuchMethodException e) {
      Log.w(TAG, "no public constructor: " + name, e);
      return null;
    }
  }

  /**
   * A failure here surfaces as IllegalStateException at the first lookup, not during
   * ensureRegistered.
   */
  private static Object build(Constructor<?> constructor) {
    try {
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot build " + constructor.getDeclaringClass(), e);
    }
  }
}
