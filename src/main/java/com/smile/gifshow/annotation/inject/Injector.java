package com.smile.gifshow.annotation.inject;

import com.smile.gifshow.annotation.injector.FieldInjector;

/**
 * Injector generated for a presenter whose members are read through InjectHelper. release is one
 * more name for reset.
 */
public interface Injector<T> extends FieldInjector<T> {

  @Override
  default void reset(T target) {
    release(target);
  }

  default void release(T target) {
    unbind(target);
  }
}
