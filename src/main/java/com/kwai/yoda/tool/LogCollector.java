package com.kwai.yoda.tool;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the latest Yoda log lines, each with its display colour, for an in-app log view, and
 * writes them to logcat.
 */
public final class LogCollector {
  private static final int MAX_LOGS = 500;
  private static final LogCollector INSTANCE = new LogCollector();

  private final LinkedList<Entry> mLogs = new LinkedList<>();

  private LogCollector() {
  }

  public static LogCollector getInstance() {
    return INSTANCE;
  }

  public synchronized void addLog(int color, String content) {
    Log.d("Yoda", content);
    mLogs.addLast(new Entry(color, content));
    if (mLogs.size() > MAX_LOGS) {
      mLogs.removeFirst();
    }
  }

  public synchronized List<Entry> getLogs() {
    return new ArrayList<>(mLogs);
  }

  /** One collected line. */
  public static final class Entry {
    public final int color;
    public final String content;

    Entry(int color, String content) {
      this.color = color;
      this.content = content;
    }
  }
}
