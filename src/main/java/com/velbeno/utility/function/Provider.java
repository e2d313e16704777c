package com.velbeno.utility.function;

/** Provides an instance on demand. */
public interface Provider<T> {
  T get();
}
