package com.smile.gifshow.annotation.injector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Where PresenterV2 finds the generated injectors of a presenter. The registries (MvpInjector,
 * PresenterInjector) are added at start-up by AnnotationBootstrap; each maps an exact class to its
 * injector. A presenter is injected with the injectors of its own class and of each superclass, so
 * members declared in a base presenter are filled too.
 */
public final class Injectors {
  private static final List<Function<Class, FieldInjector>> registries = new CopyOnWriteArrayList<>();

  private Injectors() {
  }

  public static void addRegistry(Function<Class, FieldInjector> registry) {
    registries.add(registry);
  }

  public static void inject(Object target, Object source) {
    for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Function<Class, FieldInjector> registry : registries) {
        FieldInjector injector = registry.apply(c);
        if (injector != null) {
          injector.inject(target, source);
        }
      }
    }
  }

  public static void reset(Object target) {
    for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Function<Class, FieldInjector> registry : registries) {
        FieldInjector injector = registry.apply(c);
        if (injector != null) {
          injector.reset(target);
        }
      }
    }
  }
}
