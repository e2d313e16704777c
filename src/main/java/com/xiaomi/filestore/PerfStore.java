/*
 * Keeps aggregated performance counters in a text file, one line per key in the form
 * category#tag#type#code%%%count#duration. update merges new entries into the file, and read turns
 * each valid line into a report string. Both hold an exclusive lock on a sibling path.lock file
 * while they work. Every update rewrites the whole file from the map that readMap loads.
 */
package com.xiaomi.filestore;

import android.text.TextUtils;

import com.xiaomi.common.util.log.Logger;
import com.xiaomi.perf.data.PerfEntry;
import com.xiaomi.perf.data.PerfKeyEntry;
import com.xiaomi.push.IoUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PerfStore {
  /**
   * Does nothing for null or empty entries or an empty path. Totals add up per key: if the file
   * holds 3#5000 for a key and an entry brings count 2 and duration 100, the line becomes 5#5100.
   */
  public static void update(String path, PerfEntry[] entries) {
    if (entries == null || entries.length <= 0) {
      return;
    }
    if (TextUtils.isEmpty(path)) {
      return;
    }
    File lockFile = null;
    RandomAccessFile fos = null;
    FileLock lock = null;
    try {
      lockFile = new File(path + ".lock");
      IoUtils.prepareFile(lockFile);
      fos = new RandomAccessFile(lockFile, "rw");
      // Blocks until the lock is free, so this read-modify-write does not interleave with another
      // process using the same lock file.
      lock = fos.getChannel().lock();
      HashMap<String, String> oldMap = readMap(path);
      for (PerfEntry entry : entries) {
        if (entry == null) {
          continue;
        }
        String key = keyOf((PerfKeyEntry) entry);
        long count = ((PerfKeyEntry) entry).count;
        long duration = ((PerfKeyEntry) entry).duration;
        // Entries without a positive count, or with a negative duration, are skipped and leave any
        // stored total untouched.
        if (TextUtils.isEmpty(key) || count <= 0 || duration < 0) {
          continue;
        }
        String value;
        String oldValue = oldMap.get(key);
        if (TextUtils.isEmpty(oldValue)) {
          value = String.valueOf(count) + "#" + String.valueOf(duration);
        } else {
          long[] parts = parseValue(oldValue);
          // A stored value that fails to parse or has no positive count is replaced by the new
          // entry instead of being added to.
          if (parts == null || parts[0] <= 0 || parts[1] < 0) {
            value = String.valueOf(count) + "#" + String.valueOf(duration);
          } else {
            value = String.valueOf(parts[0] + count) + "#" + String.valueOf(parts[1] + duration);
          }
        }
        oldMap.put(key, value);
      }
      write(path, oldMap);
    } catch (Throwable e) {
      Logger.logMessage("failed to write perf to file ");
    } finally {
      if (lock != null && lock.isValid()) {
        try {
          lock.release();
        } catch (IOException e) {
          Logger.logException(e);
        }
      }
      IoUtils.closeQuietly(fos);
    }
  }

  /**
   * Returns an empty list for an empty path or a missing file. It skips lines without %%%, lines
   * with fewer than four key fields, and lines whose value cannot be parsed. Unlike update, it
   * deletes the lock file afterwards.
   */
  public static List<String> read(String path) {
    List<String> results = new ArrayList<String>();
    if (TextUtils.isEmpty(path)) {
      return results;
    }
    File lockFile = null;
    RandomAccessFile fos = null;
    FileLock lock = null;
    BufferedReader reader = null;
    File tmpFile = new File(path);
    if (!tmpFile.exists()) {
      return results;
    }
    try {
      lockFile = new File(path + ".lock");
      IoUtils.prepareFile(lockFile);
      fos = new RandomAccessFile(lockFile, "rw");
      lock = fos.getChannel().lock();
      reader = new BufferedReader(new FileReader(path));
      String line = null;
      PerfKeyEntry perf = null;
      while ((line = reader.readLine()) != null) {
        String[] parts = line.split("%%%");
        if (parts.length >= 2) {
          if (!TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
            perf = parseKey(parts[0]);
            String value = parts[1];
            long[] performance;
            if (perf != null && (performance = parseValue(value)) != null) {
              perf.count = performance[0];
              perf.duration = performance[1];
            } else {
              perf = null;
            }
            if (perf != null) {
              results.add(perf.toReportString());
            }
          }
        }
      }
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      if (lock != null && lock.isValid()) {
        try {
          lock.release();
        } catch (IOException e) {
          Logger.logException(e);
        }
      }
      IoUtils.closeQuietly(fos);
      IoUtils.closeQuietly(reader);
      if (lockFile != null) {
        lockFile.delete();
      }
    }
    return results;
  }

  /**
   * Needs at least four non-empty #-separated fields. Category, type and code are parsed as
   * integers, and tag stays as text. With fewer fields it returns null.
   */
  private static PerfKeyEntry parseKey(String value) {
    PerfKeyEntry entry = null;
    try {
      String[] keys = TextUtils.isEmpty(value) ? null : value.split("#");
      if (keys != null && keys.length >= 4) {
        if (!TextUtils.isEmpty(keys[0]) && !TextUtils.isEmpty(keys[1]) && !TextUtils.isEmpty(keys[2]) && !TextUtils.isEmpty(keys[3])) {
          entry = new PerfKeyEntry();
          entry.category = Integer.parseInt(keys[0]);
          entry.tag = keys[1];
          entry.type = Integer.parseInt(keys[2]);
          entry.code = Integer.parseInt(keys[3]);
        }
      }
    } catch (Exception e) {
      Logger.logMessage("parse per key error");
    }
    return entry;
  }

  /**
   * Builds the same four-field key that parseKey reads back: category 1, tag net, type 2 and code
   * 0 give 1#net#2#0.
   */
  public static String keyOf(PerfKeyEntry key) {
    return String.valueOf(key.category) + "#" + key.tag + "#" + String.valueOf(key.type) + "#" + String.valueOf(key.code);
  }

  /**
   * An empty map leaves the existing file alone. Otherwise the file is deleted and every pair is
   * rewritten as key%%%value, in HashMap iteration order.
   */
  private static void write(String path, HashMap<String, String> map) {
    if (TextUtils.isEmpty(path) || map == null || map.size() == 0) {
      return;
    }
    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
    BufferedWriter bufferedWriter = null;
    try {
      bufferedWriter = new BufferedWriter(new FileWriter(file));
      for (String key : map.keySet()) {
        bufferedWriter.write(key + "%%%" + map.get(key));
        bufferedWriter.newLine();
      }
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      IoUtils.closeQuietly(bufferedWriter);
    }
  }

  /**
   * Returns {count, duration} from count#duration, so 5#5100 gives {5, 5100}. With fewer than two
   * fields it returns {0, 0}, which update treats as no usable total. A non-number gives null.
   */
  private static long[] parseValue(String value) {
    long[] perfs = new long[2];
    try {
      String[] parts = value.split("#");
      if (parts.length >= 2) {
        perfs[0] = Long.parseLong(parts[0].trim());
        perfs[1] = Long.parseLong(parts[1].trim());
      }
      return perfs;
    } catch (Exception e) {
      Logger.logException(e);
    }
    return null;
  }

  /**
   * Loads raw key-to-value strings without validating them. Lines lacking %%% or with an empty
   * side are dropped, and a repeated key keeps its last value. On a read error it keeps whatever
   * was loaded so far.
   */
  private static HashMap<String, String> readMap(String path) {
    HashMap<String, String> map = new HashMap<String, String>();
    if (TextUtils.isEmpty(path)) {
      return map;
    }
    BufferedReader reader = null;
    File tmpFile = new File(path);
    if (!tmpFile.exists()) {
      return map;
    }
    try {
      reader = new BufferedReader(new FileReader(path));
      String line = null;
      while ((line = reader.readLine()) != null) {
        String key = null;
        String[] parts = line.split("%%%");
        if (parts.length >= 2) {
          if (!TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
            key = parts[0];
            map.put(key, parts[1]);
          }
        }
      }
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      IoUtils.closeQuietly(reader);
    }
    return map;
  }
}
