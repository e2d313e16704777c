package com.smile.gifshow.annotation.provider.v2;

/**
 * Provider generated for one class that binds the accessors of an object to an AnnotationBinder,
 * after its parent provider (looked up once by getProvider and its other names). Generated classes
 * override one name of each group; the defaults route the others to it.
 */
public interface AnnotationProvider<T> {

  default void bind(AnnotationBinder binder, T object) {
    provide(binder, object);
  }

  default void provide(AnnotationBinder binder, T object) {
    bind(binder, object);
  }

  default AnnotationProvider<T> getProvider() {
    return resolve();
  }

  default AnnotationProvider<T> resolve() {
    return init();
  }

  default AnnotationProvider<T> init() {
    return provide();
  }

  default AnnotationProvider<T> provide() {
    return getProvider();
  }
}
