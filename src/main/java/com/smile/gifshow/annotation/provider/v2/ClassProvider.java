/*
 * Binds an object into a BindingTarget. First it makes the object reachable by its own type, then
 * it runs the nearest registered provider up the class chain. A stack of provider and object pairs
 * kept on the target tells nested calls apart from the outermost one. Every provider-lookup name
 * returns this instance.
 */
package com.smile.gifshow.annotation.provider.v2;

/**
 * What ProviderFactory hands out for a class: binds an object through the nearest provider
 * registered for that class or a superclass. A generated provider asks for the provider of its own
 * class to reach its parent; as it is itself binding that object at that moment, it is skipped and
 * the search goes on upwards. An object not yet being bound is first made reachable by its own
 * type (see BindingTarget).
 */
public final class ClassProvider<T> implements ObjectProvider<T>, AccessorProvider<T>, AnnotationProvider<T> {
  private final Class type;

  ClassProvider(Class type) {
    this.type = type;
  }

  /**
   * For B extends A, with providers for both: the outer call runs putSelf(b) and enters B's
   * provider. When that provider asks for B's provider again, the nested call skips putSelf, skips
   * B because it is already binding b, binds A's members and returns.
   */
  private void bindAll(BindingTarget target, Object object) {
    if (object == null) {
      return;
    }
    if (!target.isBindingObject(object)) {
      target.putSelf(object);
    }
    for (Class c = type; c != null; c = c.getSuperclass()) {
      Object provider = ProviderFactory.registered(c);
      // A null entry means no provider is registered for c, so the search moves on to the
      // superclass.
      if (provider == null || target.isBinding(provider, object)) {
        continue;
      }
      target.enter(provider, object);
      try {
        // A provider implementing several of these interfaces is used through the first one that
        // matches, in this order.
        if (provider instanceof ObjectProvider) {
          ObjectProvider p = (ObjectProvider) provider;
          // Called before binding so the provider can do its one-time parent lookup. The result is
          // not used.
          p.getProvider();
          p.bind(target, object);
        } else if (provider instanceof AccessorProvider) {
          AccessorProvider p = (AccessorProvider) provider;
          p.prepare();
          p.register(target, object);
        } else if (provider instanceof AnnotationProvider) {
          AnnotationProvider p = (AnnotationProvider) provider;
          p.getProvider();
          p.bind((AnnotationBinder) target, object);
        }
      } finally {
        // Keeps the stack balanced if a provider throws; otherwise later isBinding checks would
        // wrongly skip providers.
        target.leave();
      }
      // Only one provider runs per call; parents run through their own nested calls.
      return;
    }
  }

  /**
   * Only a BindingTarget can be bound into. Any other registry or binder is rejected with
   * IllegalArgumentException.
   */
  private static BindingTarget asTarget(Object registry) {
    if (!(registry instanceof BindingTarget)) {
      throw new IllegalArgumentException("not a BindingTarget: " + registry);
    }
    return (BindingTarget) registry;
  }

  @Override
  public void bind(BindingTarget target, T object) {
    bindAll(target, object);
  }

  @Override
  public void inject(BindingTarget target, T object) {
    bindAll(target, object);
  }

  @Override
  public void provide(BindingTarget target, T object) {
    bindAll(target, object);
  }

  @Override
  public void register(BindingTarget target, T object) {
    bindAll(target, object);
  }

  @Override
  public void registerAccessors(BindingTarget target, T object) {
    bindAll(target, object);
  }

  @Override
  public void bindAccessors(BindingTarget target, T object) {
    bindAll(target, object);
  }

  @Override
  public void register(AccessorRegistry registry, T object) {
    bindAll(asTarget(registry), object);
  }

  @Override
  public void bindAccessors(AccessorRegistry registry, T object) {
    bindAll(asTarget(registry), object);
  }

  @Override
  public void bind(AnnotationBinder binder, T object) {
    bindAll(asTarget(binder), object);
  }

  @Override
  public void provide(AnnotationBinder binder, T object) {
    bindAll(asTarget(binder), object);
  }

  @Override
  public AccessorRegistry createRegistry(Object object) {
    return ProviderFactory.of(object);
  }

  @Override
  public AccessorRegistry bind(Object object) {
    return ProviderFactory.of(object);
  }

  /**
   * Returning this ends lookups that would otherwise loop through the interface defaults, which
   * route to one another.
   */
  @Override
  public ClassProvider<T> getProvider() {
    return this;
  }

  @Override
  public ClassProvider<T> ensureDelegate() {
    return this;
  }

  @Override
  public ClassProvider<T> getInjector() {
    return this;
  }

  @Override
  public ClassProvider<T> init() {
    return this;
  }

  @Override
  public ClassProvider<T> initProvider() {
    return this;
  }

  @Override
  public ClassProvider<T> prepare() {
    return this;
  }

  @Override
  public ClassProvider<T> provider() {
    return this;
  }

  @Override
  public ClassProvider<T> resolve() {
    return this;
  }

  @Override
  public ClassProvider<T> provide() {
    return this;
  }
}
