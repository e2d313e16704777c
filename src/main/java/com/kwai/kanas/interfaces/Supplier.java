package com.kwai.kanas.interfaces;

/**
 * Supplies a value each time it is asked, so the value may change between calls.
 */
public interface Supplier<T> {
  T get();
}
