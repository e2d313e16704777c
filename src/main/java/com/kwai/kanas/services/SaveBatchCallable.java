/*
 * First step of the save pipeline, run on the scheduler's database thread. It sets the status of
 * the given records to 1 and wraps them in an UploadRequest with the request id. Because retryWhen
 * resubscribes to it, it runs again before every retry. The request holds this same array, so
 * RecordDeleteConsumer later deletes exactly these records.
 */
package com.kwai.kanas.services;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;

import java.util.concurrent.Callable;

final class SaveBatchCallable implements Callable<LogUploadScheduler.PendingBatch> {

  private final LogUploadScheduler scheduler;

  private final StickerResultOuterClass.LogRecord[] batch;

  private final long requestId;

  SaveBatchCallable(LogUploadScheduler scheduler, StickerResultOuterClass.LogRecord[] batch, long requestId) {
    this.scheduler = scheduler;
    this.batch = batch;
    this.requestId = requestId;
  }

  @Override
  public final LogUploadScheduler.PendingBatch call() {
    LogUploadScheduler s = scheduler;
    StickerResultOuterClass.LogRecord[] logRecords = batch;
    long id = requestId;
    s.store.updateStatus(logRecords, 1);
    StickerResultOuterClass.UploadRequest request = new StickerResultOuterClass.UploadRequest();
    request.records = logRecords;
    return new LogUploadScheduler.PendingBatch(request, id);
  }
}
