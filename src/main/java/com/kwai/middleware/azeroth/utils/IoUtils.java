package com.kwai.middleware.azeroth.utils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class IoUtils {
  private IoUtils() {
  }

  /** Closes the stream, if any, ignoring a failure to close. */
  public static void closeQuietly(@Nullable Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }
}
