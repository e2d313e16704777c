/*
 * Injector of TubeDetailExtraPresenter. The presenter declares no injected field, so inject reads
 * nothing from the source and reset has nothing to clear.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;

import java.util.HashSet;
import java.util.Set;

public final class TubeDetailExtraPresenterInjector implements FieldInjector {

  private final Set<String> keyNames = new HashSet<>();

  private final Set<Class> classNames = new HashSet<>();

  @Override
  public final void reset(Object target) {
  }

  @Override
  public final void inject(Object target, Object source) {
  }
}
