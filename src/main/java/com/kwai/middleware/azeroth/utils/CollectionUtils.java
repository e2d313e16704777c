/*
 * Builds a mutable ArrayList holding the given elements in their given order.
 */
package com.kwai.middleware.azeroth.utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
  private CollectionUtils() {
  }

  @SafeVarargs
  public static <E> ArrayList<E> newArrayList(E... elements) {
    // Presized to the count, so the copy never regrows.
    ArrayList<E> list = new ArrayList<>(elements.length);
    Collections.addAll(list, elements);
    return list;
  }
}
