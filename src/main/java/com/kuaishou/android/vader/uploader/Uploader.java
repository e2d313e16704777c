package com.kuaishou.android.vader.uploader;

import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.android.vader.persistent.LogRecord;

import java.util.List;

/** Sends stored records to the log server; null means the upload failed and they stay stored. */
public interface Uploader {
  LogResponse upload(List<LogRecord> records, UploadParams params);
}
