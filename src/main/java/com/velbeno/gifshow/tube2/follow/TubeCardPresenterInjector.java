/*
 * Fills TubeCardPresenter.cardModel with the FollowTabState that Injector.getByType finds in the
 * source object, and reset sets cardModel back to null. It follows the TubeCardPresenter2 injector
 * and differs only in the target class and field.
 */
package com.velbeno.gifshow.tube2.follow;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required FollowTabState into a TubeCardPresenter.
 */
public final class TubeCardPresenterInjector implements FieldInjector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeCardPresenterInjector() {
    types.add(FollowTabState.class);
  }

  @Override
  public final void reset(Object target) {
    TubeCardPresenter presenter = (TubeCardPresenter) target;
    presenter.cardModel = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeCardPresenter presenter = (TubeCardPresenter) target;
    Object value;
    value = Injector.getByType(source, FollowTabState.class);
    // When no state is found, inject throws IllegalArgumentException before assigning anything, so
    // cardModel keeps whatever it held.
    if (value == null) {
      throw new IllegalArgumentException("mCardModel 不能为空");
    }
    presenter.cardModel = (FollowTabState) value;
  }
}
