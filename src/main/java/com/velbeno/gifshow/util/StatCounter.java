/*
 * Keeps in-memory per-key counters in a regular map and a debug map behind the class lock; counts
 * start at zero, are lost when the process ends, and null or empty keys are never counted.
 */
package com.velbeno.gifshow.util;

import android.text.TextUtils;

import com.velbeno.gifshow.util.network.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public final class StatCounter {
  private static Map<String, Integer> counts = new HashMap();
  private static Map<String, Integer> debugCounts = new HashMap();
  private static int threshold = 10;
  private static float ratio = 0.5f;

  public static synchronized void increment(String key) {
    if (!TextUtils.isEmpty(key)) {
      // getCount re-enters the same class monitor, which Java permits, so the read and the write
      // happen under one lock.
      counts.put(key, getCount(key) + 1);
    }
  }

  public static synchronized void incrementDebug(String key) {
    // Debug counts only grow while NetworkUtils reports a connection.
    if (!TextUtils.isEmpty(key) && NetworkUtils.isNetworkConnected()) {
      debugCounts.put(key, getDebugCount(key) + 1);
    }
  }

  public static synchronized int getCount(String key) {
    if (TextUtils.isEmpty(key)) {
      return 0;
    }
    Integer saved = counts.get(key);
    if (saved != null) {
      return saved.intValue();
    }
    return 0;
  }

  public static synchronized int getDebugCount(String key) {
    if (TextUtils.isEmpty(key)) {
      return 0;
    }
    Integer saved = debugCounts.get(key);
    if (saved != null) {
      return saved.intValue();
    }
    return 0;
  }
}
