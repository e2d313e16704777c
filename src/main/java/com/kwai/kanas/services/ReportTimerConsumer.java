/*
 * On each timer tick on the io thread, uploads up to batchSize stored records when the device has
 * a network connection.
 */
package com.kwai.kanas.services;

import com.kwai.kanas.util.NetworkUtils;

import io.reactivex.functions.Consumer;

final class ReportTimerConsumer implements Consumer<Long> {

  private final LogUploadScheduler scheduler;

  ReportTimerConsumer(LogUploadScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public final void accept(Long aLong) {
    LogUploadScheduler s = scheduler;
    if (NetworkUtils.isNetworkConnected(s.context)) {
      // discardable true lets a partial batch go out. Ticks without a network connection are
      // skipped, not queued.
      s.uploadBatch(s.store.queryRecords(s.batchSize), true);
    }
  }
}
