package com.smile.gifshow.annotation.inject;

import com.smile.gifshow.annotation.injector.Injectors;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.smile.gifshow.annotation.injector.MvpInjector;
import com.smile.gifshow.annotation.injector.PresenterInjector;
import com.velbeno.gifshow.util.annotation.AnnotationAccessor;

/**
 * Start-up of annotation injection: installs the member resolver the generated injectors read
 * through, and starts the injector registries PresenterV2 looks presenters up in. Later calls do
 * nothing.
 */
public final class AnnotationBootstrap {
  private static boolean started;

  private AnnotationBootstrap() {
  }

  public static synchronized void init() {
    if (started) {
      return;
    }
    started = true;
    MemberResolverFacade.resolver = new AnnotationAccessor();
    Injectors.addRegistry(MvpInjector::getInjector);
    Injectors.addRegistry(PresenterInjector::getInjector);
    MvpInjector.init();
    PresenterInjector.startInit();
  }
}
