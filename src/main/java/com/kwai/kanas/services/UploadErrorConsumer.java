/*
 * Final error handler of the save pipeline, reached after the last retry fails. It logs the error,
 * which wraps the last failure, and passes every record of the single-record batch to
 * markUploaded.
 */
package com.kwai.kanas.services;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;

import io.reactivex.functions.Consumer;

final class UploadErrorConsumer implements Consumer<Throwable> {

  private final LogUploadScheduler scheduler;

  private final StickerResultOuterClass.LogRecord[] batch;

  UploadErrorConsumer(LogUploadScheduler scheduler, StickerResultOuterClass.LogRecord[] batch) {
    this.scheduler = scheduler;
    this.batch = batch;
  }

  @Override
  public final void accept(Throwable throwable) {
    LogUploadScheduler s = scheduler;
    StickerResultOuterClass.LogRecord[] b = batch;
    s.logError(throwable);
    s.markUploaded(b);
  }
}
