package com.smile.gifmaker.mvps.utils.observable;

import com.smile.gifshow.annotation.injector.Holder;

/**
 * A Holder reading and writing an injected member through another holder, handed out when a
 * presenter asks for the member as an ObservableReference.
 */
public class ObservableReference<T> implements Holder<T> {
  private final Holder<T> source;

  public ObservableReference(Holder<T> source) {
    this.source = source;
  }

  @Override
  public T get() {
    return source.get();
  }

  @Override
  public void set(T value) {
    source.set(value);
  }
}
