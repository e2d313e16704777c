package com.smile.gifshow.annotation.inject;

import android.util.Log;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injectors;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.util.annotation.AnnotationAccessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Start-up of annotation injection: installs the member resolver the generated injectors read
 * through, and starts the injector registries PresenterV2 looks presenters up in. The registries
 * (MvpInjector, PresenterInjector) name every generated injector of the app; each is loaded by its
 * name, as Registrars loads the registrars: a failure inside its start method stops the start, and a
 * registry that cannot be loaded is skipped with a warning. Later calls do nothing.
 */
public final class AnnotationBootstrap {
  private static final String TAG = "AnnotationBootstrap";
  private static boolean started;

  private AnnotationBootstrap() {
  }

  public static synchronized void init() {
    if (started) {
      return;
    }
    started = true;
    MemberResolverFacade.resolver = new AnnotationAccessor();
    startRegistry("com.smile.gifshow.annotation.injector.MvpInjector", "init");
    startRegistry("com.smile.gifshow.annotation.injector.PresenterInjector", "startInit");
  }

  /** Adds the registry's getInjector to Injectors, then runs its start method. */
  private static void startRegistry(String className, String startMethod) {
    try {
      Class<?> registry = Class.forName(className);
      Method getInjector = registry.getMethod("getInjector", Class.class);
      Method start = registry.getMethod(startMethod);
      Injectors.addRegistry(type -> lookUp(getInjector, type));
      start.invoke(null);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException | LinkageError e) {
      Log.w(TAG, "injector registry not started: " + className, e);
    }
  }

  private static FieldInjector lookUp(Method getInjector, Class type) {
    try {
      return (FieldInjector) getInjector.invoke(null, type);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }
}
