/*
 * Upload step of the periodic pipeline. It always sends flag 0, unlike the save pipeline, which
 * passes on the log's own flag. A thrown IOException triggers a delayed retry starting again from
 * UploadCallable.
 */
package com.kwai.kanas.services;

import java.io.IOException;

import io.reactivex.functions.Consumer;

final class ReportConsumer implements Consumer<LogUploadScheduler.PendingBatch> {

  private final LogUploadScheduler scheduler;

  ReportConsumer(LogUploadScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public final void accept(LogUploadScheduler.PendingBatch pendingBatch)
          throws IOException {
    LogUploadScheduler s = scheduler;
    s.uploader.upload(pendingBatch.request, pendingBatch.requestId, 0);
  }
}
