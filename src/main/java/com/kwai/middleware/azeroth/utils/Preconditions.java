/*
 * Each check returns its argument when it passes, so it can wrap an assignment, and throws
 * NullPointerException or IllegalArgumentException otherwise.
 */
package com.kwai.middleware.azeroth.utils;

import androidx.annotation.Nullable;

/**
 * Argument checks and main-thread helpers.
 */
public final class Preconditions {
  private Preconditions() {
  }

  /**
   * Both thread helpers forward to ThreadUtils, which runs the task inline when already on the
   * main thread and posts it otherwise.
   */
  public static void runOnUiThread(Runnable runnable) {
    ThreadUtils.runOnUiThread(runnable);
  }

  public static void runOnMainThread(Runnable runnable) {
    ThreadUtils.runOnUiThread(runnable);
  }

  public static <T> T checkNotNull(@Nullable T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> T checkNotNull(@Nullable T reference, @Nullable Object errorMessage) {
    if (reference == null) {
      // A null message still throws, with the text "null".
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  public static String checkNotEmpty(@Nullable String value) {
    // Only null and "" fail here; a blank " " passes.
    if (StringUtils.isEmpty(value)) {
      throw new IllegalArgumentException();
    }
    return value;
  }

  public static String checkNotEmpty(@Nullable String value, @Nullable Object errorMessage) {
    if (StringUtils.isEmpty(value)) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
    return value;
  }

  /** A string that is null or empty is rejected. */
  public static String checkString(@Nullable String value) {
    return checkNotEmpty(value);
  }

  public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  public static void checkAllNotNull(Object... references) {
    // Stops at the first null, with no message naming which argument it was.
    for (Object reference : references) {
      checkNotNull(reference);
    }
  }

  public static void checkNotNullAll(Object[] references) {
    checkAllNotNull(references);
  }

  public static void checkAllTrue(boolean... expressions) {
    for (boolean expression : expressions) {
      // Throws at the first false without a message; an empty call passes.
      if (!expression) {
        throw new IllegalArgumentException();
      }
    }
  }
}
