/*
 * Success step of the periodic pipeline: it deletes the uploaded records, raises maxRecordId, and
 * queues a DeferredUploadTask on ioScheduler. That executor has one thread and this step runs on
 * it, so the task runs only after this pipeline ends and UploadFinallyAction has cleared
 * uploading.
 */
package com.kwai.kanas.services;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;

import io.reactivex.functions.Consumer;

final class UploadSuccessConsumer implements Consumer<LogUploadScheduler.PendingBatch> {

  private final LogUploadScheduler scheduler;

  private final StickerResultOuterClass.LogRecord[] batch;

  UploadSuccessConsumer(LogUploadScheduler scheduler, StickerResultOuterClass.LogRecord[] batch) {
    this.scheduler = scheduler;
    this.batch = batch;
  }

  @Override
  public final void accept(LogUploadScheduler.PendingBatch pendingBatch) {
    LogUploadScheduler s = scheduler;
    StickerResultOuterClass.LogRecord[] b = batch;
    s.store.deleteRecords(pendingBatch.request.records);
    // The batch is never empty here because uploadBatch rejects empty arrays. Only the last
    // element's id is compared; for example, a last id of 60 against a maxRecordId of 45 sets
    // maxRecordId to 60.
    long recordId = b[b.length - 1].recordId;
    if (recordId > s.maxRecordId) {
      s.maxRecordId = recordId;
    }
    // 在 io 线程继续上传剩余日志
    s.ioScheduler.scheduleDirect(new DeferredUploadTask(s));
  }
}
