package com.kwai.middleware.bizbase;

import android.text.TextUtils;

/**
 * Checks on business request values. Like {@link Checks}, a failed check only prints its stack
 * trace and the value is returned as it is.
 */
public final class BizUtils {
  private BizUtils() {
  }

  public static String notEmpty(String value) {
    if (TextUtils.isEmpty(value)) {
      new IllegalArgumentException("empty value").printStackTrace();
    }
    return value;
  }
}
