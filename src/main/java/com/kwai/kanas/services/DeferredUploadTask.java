/*
 * Follow-up pass queued after a successful periodic upload. It uploads only if a full batch of
 * batchSize records is waiting, and otherwise leaves the records for the next timer tick.
 */
package com.kwai.kanas.services;

final class DeferredUploadTask implements Runnable {

  private final LogUploadScheduler scheduler;

  DeferredUploadTask(LogUploadScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public final void run() {
    LogUploadScheduler s = scheduler;
    s.uploadBatch(s.store.queryRecords(s.batchSize), false);
  }
}
