package com.velbeno.utility;

import java.lang.reflect.Array;

/** Array helpers. */
public final class ArrayUtil {
  private ArrayUtil() {
  }

  /** Joins the arrays, in order, into one new array of the given component type. */
  @SuppressWarnings("unchecked")
  public static <T> T[] concat(Class<T> componentType, T[]... arrays) {
    int length = 0;
    for (T[] array : arrays) {
      length += array == null ? 0 : array.length;
    }
    T[] result = (T[]) Array.newInstance(componentType, length);
    int offset = 0;
    for (T[] array : arrays) {
      if (array != null) {
        System.arraycopy(array, 0, result, offset, array.length);
        offset += array.length;
      }
    }
    return result;
  }
}
