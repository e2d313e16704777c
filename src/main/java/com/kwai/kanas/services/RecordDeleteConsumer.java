/*
 * Success step of the save pipeline: it deletes the uploaded records from the store. It runs only
 * when an upload attempt has finished without throwing.
 */
package com.kwai.kanas.services;

import io.reactivex.functions.Consumer;

final class RecordDeleteConsumer implements Consumer<LogUploadScheduler.PendingBatch> {

  private final LogUploadScheduler scheduler;

  RecordDeleteConsumer(LogUploadScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public final void accept(LogUploadScheduler.PendingBatch pendingBatch) {
    LogUploadScheduler s = scheduler;
    s.store.deleteRecords(pendingBatch.request.records);
  }
}
