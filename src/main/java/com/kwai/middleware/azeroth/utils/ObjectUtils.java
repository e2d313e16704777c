package com.kwai.middleware.azeroth.utils;

import androidx.annotation.Nullable;

/**
 * Null-safe object helpers.
 */
public final class ObjectUtils {
  private ObjectUtils() {
  }

  /** The object itself, or the default when it is null. */
  public static <T> T defaultIfNull(@Nullable T object, T defaultValue) {
    return object != null ? object : defaultValue;
  }
}
