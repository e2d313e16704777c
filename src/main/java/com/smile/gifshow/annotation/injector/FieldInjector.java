package com.smile.gifshow.annotation.injector;

/**
 * Generated per presenter class: inject copies the members the presenter asks for out of the
 * binding source (by name or by type), reset clears them again. A generated class overrides one
 * name of each group (inject, bind or accept(target, source); reset, unbind, clear or
 * accept(target)); the defaults route the other names to it.
 */
public interface FieldInjector<T> {

  default void inject(T target, Object source) {
    bind(target, source);
  }

  default void bind(T target, Object source) {
    accept(target, source);
  }

  default void accept(T target, Object source) {
    inject(target, source);
  }

  default void reset(T target) {
    unbind(target);
  }

  default void unbind(T target) {
    clear(target);
  }

  default void clear(T target) {
    accept(target);
  }

  default void accept(T target) {
    reset(target);
  }
}
