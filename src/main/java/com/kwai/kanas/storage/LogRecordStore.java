package com.kwai.kanas.storage;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;

/**
 * The stored log records the upload pipelines read, mark and delete.
 */
public interface LogRecordStore {

  /** Sets the status of each record (by recordId). */
  void updateStatus(StickerResultOuterClass.LogRecord[] records, int status);

  /** Up to limit records waiting for upload (status 0), oldest first, each with its recordId. */
  StickerResultOuterClass.LogRecord[] queryRecords(int limit);

  /** Puts a record whose upload failed back to status 0, so a later upload takes it again. */
  void restoreRecord(long recordId);

  void deleteRecords(StickerResultOuterClass.LogRecord[] records);
}
