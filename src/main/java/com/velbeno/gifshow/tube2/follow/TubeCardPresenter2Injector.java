/*
 * Fills TubeCardPresenter2.tubeModel with the FollowTabState that Injector.getByType finds in the
 * source object, and reset sets that field back to null. FollowTabState is the only class recorded
 * in types, and inject reads no named keys.
 */
package com.velbeno.gifshow.tube2.follow;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required FollowTabState into a TubeCardPresenter2.
 */
public final class TubeCardPresenter2Injector implements FieldInjector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeCardPresenter2Injector() {
    types.add(FollowTabState.class);
  }

  @Override
  public final void reset(Object target) {
    TubeCardPresenter2 presenter = (TubeCardPresenter2) target;
    presenter.tubeModel = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeCardPresenter2 presenter = (TubeCardPresenter2) target;
    Object value;
    value = Injector.getByType(source, FollowTabState.class);
    // A missing state is an error, not a skip: inject throws IllegalArgumentException and leaves
    // tubeModel untouched.
    if (value == null) {
      throw new IllegalArgumentException("mTubeModel 不能为空");
    }
    presenter.tubeModel = (FollowTabState) value;
  }
}
