/*
 * Gate between the channels and the configured Uploader. It returns null, which LogChannel counts
 * as a failed upload, when no uploader is set, when the list is empty or when the uploader throws.
 */
package com.kuaishou.android.vader.upload;

import android.content.Context;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.VaderExecutor;
import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.android.vader.persistent.LogRecord;
import com.kuaishou.android.vader.persistent.LogRecordDatabase;
import com.kuaishou.android.vader.uploader.UploadParams;
import com.kuaishou.android.vader.uploader.Uploader;

import java.util.List;

/** Hands a channel's records to the configured uploader; without one nothing is sent. */
public final class LogRecordUploader {
  private final Context context;
  private final LogRecordDatabase database;
  private final VaderExecutor executor;
  /**
   * Volatile so a value set by setUploader is seen by the channel worker threads that call upload.
   */
  private volatile Uploader uploader;

  public LogRecordUploader(Context context, LogRecordDatabase database, VaderExecutor executor) {
    this.context = context;
    this.database = database;
    this.executor = executor;
  }

  public void setUploader(Uploader uploader) {
    this.uploader = uploader;
  }

  /** The server's answer, or null when the records were not sent. */
  public LogResponse upload(Channel channel, List<LogRecord> records) {
    if (uploader == null || records.isEmpty()) {
      return null;
    }
    try {
      return uploader.upload(records, new UploadParams(channel));
    } catch (Exception e) {
      // The exception goes to the executor instead of the worker thread, and the records stay
      // stored for the next attempt.
      executor.handleException(e);
      return null;
    }
  }
}
