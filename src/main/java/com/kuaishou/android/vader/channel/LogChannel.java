/*
 * Buffers one channel's logs in the store and uploads them in batches on a single scheduled worker
 * thread. add writes each log and then either schedules one delayed upload or, once capacity logs
 * wait, asks flush for an immediate one. pendingUpload is guarded by the channel's lock and keeps
 * at most one upload scheduled at a time. upload reads the oldest batch and deletes it on success
 * or counts a failure. It schedules itself again while a full batch came back or the upload
 * failed.
 */
package com.kuaishou.android.vader.channel;

import android.content.Context;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.VaderExecutor;
import com.kuaishou.android.vader.persistent.LogRecord;
import com.kuaishou.android.vader.persistent.LogRecordStore;
import com.kuaishou.android.vader.thread.ExceptionReportingRunnable;
import com.kuaishou.android.vader.thread.NamedThreadFactory;
import com.kuaishou.android.vader.upload.LogRecordUploader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One upload channel: stores each log, then uploads the stored logs once capacity of them wait or
 * the interval has passed since the first one; uploaded logs leave the store.
 */
public final class LogChannel {
  private final Context context;
  private final Channel channel;
  private final VaderExecutor executor;
  private final int capacity;
  private final LogRecordStore store;
  private final LogRecordUploader uploader;
  private final long intervalMs;
  private final ScheduledExecutorService worker;
  /**
   * Last sequence id handed to each custom type, so a type's first log gets 1.
   */
  private final Map<String, Integer> customSeqIds = new HashMap<>();
  private int channelSeqId;
  private int waiting;
  private ScheduledFuture<?> pendingUpload;

  public LogChannel(Context context, Channel channel, VaderExecutor executor, int capacity,
      LogRecordStore store, LogRecordUploader uploader, long intervalMs) {
    this.context = context;
    this.channel = channel;
    this.executor = executor;
    this.capacity = capacity;
    this.store = store;
    this.uploader = uploader;
    this.intervalMs = intervalMs;
    worker = Executors.newSingleThreadScheduledExecutor(
        new NamedThreadFactory("vader-" + channel.name()));
  }

  /** Stores the log; returns its sequence id, or -1 when it could not be stored. */
  public synchronized long add(String customType, byte[] payload) {
    Integer customSeqId = customSeqIds.get(customType);
    customSeqId = customSeqId == null ? 1 : customSeqId + 1;
    customSeqIds.put(customType, customSeqId);
    long seqId = store.add(channel, ++channelSeqId, customType, customSeqId, payload);
    // With capacity 3, the first add schedules an upload intervalMs away and the second finds it
    // pending and does nothing. The third cancels it through flush and uploads at once.
    if (++waiting >= capacity) {
      flush();
    } else if (pendingUpload == null) {
      pendingUpload = worker.schedule(wrap(this::upload), intervalMs, TimeUnit.MILLISECONDS);
    }
    return seqId;
  }

  public synchronized void flush() {
    if (pendingUpload != null) {
      pendingUpload.cancel(false);
    }
    pendingUpload = worker.schedule(wrap(this::upload), 0, TimeUnit.MILLISECONDS);
  }

  private Runnable wrap(Runnable task) {
    return new ExceptionReportingRunnable(executor, task);
  }

  private void upload() {
    synchronized (this) {
      // Cleared before the query so that logs added while this upload runs schedule a new upload
      // of their own.
      pendingUpload = null;
      waiting = 0;
    }
    List<LogRecord> records = store.query(channel, Math.max(capacity, 1));
    if (records.isEmpty()) {
      return;
    }
    boolean uploaded = uploader.upload(channel, records) != null;
    if (uploaded) {
      store.delete(records);
    } else {
      synchronized (LogChannelStats.class) {
        LogChannelStats.failedCount++;
      }
    }
    synchronized (this) {
      // A full batch may leave more rows behind, so it runs again at once. A failed upload retries
      // after intervalMs. A short successful batch stops until the next add.
      if (pendingUpload == null && (!uploaded || records.size() >= Math.max(capacity, 1))) {
        pendingUpload = worker.schedule(
            wrap(this::upload), uploaded ? 0 : intervalMs, TimeUnit.MILLISECONDS);
      }
    }
  }
}
