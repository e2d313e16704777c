/*
 * Builds a one-object registry by running an AccessorProvider against a fresh BindingTarget; bind
 * and buildRegistry only delegate to it.
 */
package com.smile.gifshow.annotation.provider.v2;

/**
 * Builds the registry of a single object for an AccessorProvider.
 */
public final class ProviderHelper {
  private ProviderHelper() {
  }

  public static AccessorRegistry createRegistry(AccessorProvider provider, Object object) {
    BindingTarget target = new BindingTarget();
    target.putSelf(object);
    // enter and leave bracket prepare and register; the finally runs leave even when either of
    // them throws.
    target.enter(provider, object);
    try {
      provider.prepare();
      provider.register(target, object);
    } finally {
      target.leave();
    }
    return target;
  }

  public static AccessorRegistry bind(AccessorProvider provider, Object object) {
    return createRegistry(provider, object);
  }

  public static AccessorRegistry buildRegistry(AccessorProvider provider, Object object) {
    return createRegistry(provider, object);
  }
}
