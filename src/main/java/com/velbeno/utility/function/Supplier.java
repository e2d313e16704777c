package com.velbeno.utility.function;

/** Gives a value on demand. */
public interface Supplier<T> {
  T get();
}
