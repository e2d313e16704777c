/*
 * Get-and-set access to a single value of type T, as returned by getHolder.
 */
package com.smile.gifshow.annotation.injector;

public interface ValueHolder<T> extends Holder<T> {
  T get();

  void set(T value);
}
