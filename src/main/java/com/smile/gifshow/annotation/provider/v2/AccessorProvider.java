package com.smile.gifshow.annotation.provider.v2;

/**
 * Provider generated for one class that puts the accessors of an object into an
 * AccessorRegistry, after those of its superclass provider (looked up once by prepare/init).
 * Generated classes override one name of each pair; the defaults route the other to it.
 */
public interface AccessorProvider<T> {

  default void register(AccessorRegistry registry, T object) {
    bindAccessors(registry, object);
  }

  default void bindAccessors(AccessorRegistry registry, T object) {
    register(registry, object);
  }

  default AccessorProvider<T> prepare() {
    return init();
  }

  default AccessorProvider<T> init() {
    return prepare();
  }

  /** A registry holding the accessors of object alone. */
  default AccessorRegistry createRegistry(Object object) {
    return bind(object);
  }

  default AccessorRegistry bind(Object object) {
    return createRegistry(object);
  }
}
