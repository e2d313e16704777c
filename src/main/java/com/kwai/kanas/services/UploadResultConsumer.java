/*
 * Upload step of the save pipeline: it sends the request with its request id and the flag of the
 * original log. An IOException thrown here fails the attempt, and retryWhen turns that into a
 * delayed retry starting again from SaveBatchCallable.
 */
package com.kwai.kanas.services;

import java.io.IOException;

import io.reactivex.functions.Consumer;

final class UploadResultConsumer implements Consumer<LogUploadScheduler.PendingBatch> {

  private final LogUploadScheduler scheduler;

  private final int flag;

  UploadResultConsumer(LogUploadScheduler scheduler, int flag) {
    this.scheduler = scheduler;
    this.flag = flag;
  }

  @Override
  public final void accept(LogUploadScheduler.PendingBatch pendingBatch)
          throws IOException {
    LogUploadScheduler s = scheduler;
    int f = flag;
    s.uploader.upload(pendingBatch.request, pendingBatch.requestId, f);
  }
}
