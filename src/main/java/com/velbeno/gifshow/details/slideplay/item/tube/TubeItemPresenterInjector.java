/*
 * Hands a TubeItemPresenter its TubeInfo, looked up from the source by type, through setTubeInfo.
 * reset passes null through the same setter.
 */
package com.velbeno.gifshow.details.slideplay.item.tube;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required TubeInfo into a TubeItemPresenter.
 */
public final class TubeItemPresenterInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeItemPresenterInjector() {
    types.add(TubeInfo.class);
  }

  @Override
  public final void reset(Object target) {
    TubeItemPresenter presenter = (TubeItemPresenter) target;
    // This goes through the setter rather than the field, so whatever setTubeInfo does with its
    // argument also happens for null.
    presenter.setTubeInfo(null);
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeItemPresenter presenter = (TubeItemPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    // A missing TubeInfo throws IllegalArgumentException, and setTubeInfo is not called.
    if (value == null) {
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
    presenter.setTubeInfo((TubeInfo) value);
  }
}
