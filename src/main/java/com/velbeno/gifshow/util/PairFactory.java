package com.velbeno.gifshow.util;

/**
 * Makes StringPairs from two or three strings; PairFactoryProvider says which factory is used.
 */
public interface PairFactory {
  StringPair create(String first, String second);

  StringPair create(String first, String second, String third);
}
