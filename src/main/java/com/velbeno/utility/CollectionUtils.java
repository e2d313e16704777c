package com.velbeno.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/** Null-safe collection helpers. */
public final class CollectionUtils {
  private CollectionUtils() {
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static boolean isEmpty(Object[] array) {
    return array == null || array.length == 0;
  }

  /** Removes, in place, every element the predicate rejects. */
  public static <T> void filter(Collection<T> collection, Predicate<? super T> keep) {
    if (collection == null) {
      return;
    }
    Iterator<T> iterator = collection.iterator();
    while (iterator.hasNext()) {
      if (!keep.test(iterator.next())) {
        iterator.remove();
      }
    }
  }

  @SafeVarargs
  public static <T> ArrayList<T> newArrayList(T... items) {
    ArrayList<T> list = new ArrayList<>(items == null ? 0 : items.length);
    if (items != null) {
      Collections.addAll(list, items);
    }
    return list;
  }

  @SafeVarargs
  public static <T> ArrayList<T> asArrayList(T... items) {
    return newArrayList(items);
  }

  /** The index of the first element at or after start that is an instance of type, or -1. */
  public static int indexOfType(Object[] items, Class<?> type, int start) {
    if (items == null) {
      return -1;
    }
    for (int i = Math.max(0, start); i < items.length; i++) {
      if (type.isInstance(items[i])) {
        return i;
      }
    }
    return -1;
  }

  public static int indexOfType(Object[] items, Class<?> type) {
    return indexOfType(items, type, 0);
  }

  /** True when both lists hold equal elements in the same order; null counts as empty. */
  public static boolean isSame(List<?> a, List<?> b) {
    int sizeA = a == null ? 0 : a.size();
    int sizeB = b == null ? 0 : b.size();
    if (sizeA != sizeB) {
      return false;
    }
    for (int i = 0; i < sizeA; i++) {
      if (!Objects.equals(a.get(i), b.get(i))) {
        return false;
      }
    }
    return true;
  }
}
