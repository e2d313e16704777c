package com.kwai.yoda.tracker;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Follows each offline package from the moment its config arrives to the moment it is unzipped,
 * and logs how long that took.
 */
public final class YodaHybridTracker {
  private static final String TAG = "YodaHybridTracker";
  private static final Map<String, Long> CONFIG_TIMES = new ConcurrentHashMap<>();

  private YodaHybridTracker() {
  }

  /** A package config for hyId has arrived. */
  public static void track(String hyId) {
    if (hyId != null) {
      CONFIG_TIMES.put(hyId, SystemClock.elapsedRealtime());
      Log.d(TAG, "config " + hyId);
    }
  }

  /** The package of hyId has been unzipped. */
  public static void trackUnzip(String hyId) {
    Long start = hyId == null ? null : CONFIG_TIMES.remove(hyId);
    Log.d(TAG, "unzipped " + hyId + (start == null ? "" : " in " + (SystemClock.elapsedRealtime() - start) + " ms"));
  }
}
