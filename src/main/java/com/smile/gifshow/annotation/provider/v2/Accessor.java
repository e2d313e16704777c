package com.smile.gifshow.annotation.provider.v2;

import com.smile.gifmaker.mvps.utils.observable.ObservableReference;
import com.smile.gifshow.annotation.inject.InjectRef;

/**
 * Reads (and, where the provider allows it, writes) one member of a bound object at the time of
 * the call. Providers add accessors to a BindingTarget under a name or a type; injectors read them
 * and may hand them to presenters as references.
 */
public abstract class Accessor<T> implements InjectRef<T> {
  /** Created on first request by the resolver and kept, so every caller observes the same one. */
  public ObservableReference<T> observable;

  @Override
  public abstract T get();

  /** Accessors of read-only members keep this default. */
  @Override
  public void set(T value) {
    throw new UnsupportedOperationException("member is read-only");
  }

  public ObservableReference<T> getObservable() {
    return observable;
  }
}
