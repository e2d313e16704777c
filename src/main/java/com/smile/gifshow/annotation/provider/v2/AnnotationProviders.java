/*
 * Lets AnnotationProvider code call the same lookup under several names. Each method passes the
 * class straight to ProviderFactory.of and returns its ClassProvider, so all of them behave alike.
 */
package com.smile.gifshow.annotation.provider.v2;

/**
 * The lookups of ProviderFactory under the names AnnotationProvider code uses.
 */
public final class AnnotationProviders {
  private AnnotationProviders() {
  }

  public static ClassProvider forClass(Class type) {
    return ProviderFactory.of(type);
  }

  public static ClassProvider of(Class type) {
    return ProviderFactory.of(type);
  }

  public static ClassProvider providerFor(Class type) {
    return ProviderFactory.of(type);
  }

  public static ClassProvider forObjectClass(Class type) {
    return ProviderFactory.of(type);
  }

  /**
   * No superclass step is taken here; the parent is reached because ClassProvider skips the
   * provider already binding the object.
   */
  public static ClassProvider parentProviderFor(Class type) {
    return ProviderFactory.of(type);
  }
}
