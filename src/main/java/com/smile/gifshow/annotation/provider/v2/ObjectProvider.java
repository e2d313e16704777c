package com.smile.gifshow.annotation.provider.v2;

/**
 * Provider generated for one class: binds the members of an object of that class to a
 * BindingTarget, after the provider of its superclass (which the prepare step looks up once).
 * Generated classes override one name of each group; the defaults route the other names to it.
 */
public interface ObjectProvider<T> {

  default void bind(BindingTarget target, T object) {
    inject(target, object);
  }

  default void inject(BindingTarget target, T object) {
    provide(target, object);
  }

  default void provide(BindingTarget target, T object) {
    register(target, object);
  }

  default void register(BindingTarget target, T object) {
    registerAccessors(target, object);
  }

  default void registerAccessors(BindingTarget target, T object) {
    bindAccessors(target, object);
  }

  default void bindAccessors(BindingTarget target, T object) {
    bind(target, object);
  }

  /** Looks up the superclass provider once; returns this provider. */
  default ObjectProvider<T> getProvider() {
    return ensureDelegate();
  }

  default ObjectProvider<T> ensureDelegate() {
    return getInjector();
  }

  default ObjectProvider<T> getInjector() {
    return init();
  }

  default ObjectProvider<T> init() {
    return initProvider();
  }

  default ObjectProvider<T> initProvider() {
    return prepare();
  }

  default ObjectProvider<T> prepare() {
    return provider();
  }

  default ObjectProvider<T> provider() {
    return getProvider();
  }
}
