/*
 * Counts logs per path. The TreeMap keeps paths sorted, so toString lists them in order, and both
 * methods lock the instance.
 */
package com.kuaishou.android.vader.stat;

import java.util.Map;
import java.util.TreeMap;

/** Logs counted by the package they carry. */
public final class DetailStat {
  public final Map<String, Integer> countByPath = new TreeMap<>();

  public synchronized void count(String path) {
    Integer count = countByPath.get(path);
    countByPath.put(path, count == null ? 1 : count + 1);
  }

  @Override
  public synchronized String toString() {
    return countByPath.toString();
  }
}
