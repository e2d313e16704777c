/*
 * Final error handler of the periodic upload pipeline, reached after the last retry fails. It logs
 * the error, which wraps the last failure, and passes every record of the batch to markUploaded.
 */
package com.kwai.kanas.services;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;

import io.reactivex.functions.Consumer;

final class UploadErrorHandler implements Consumer<Throwable> {

  private final LogUploadScheduler scheduler;

  private final StickerResultOuterClass.LogRecord[] batch;

  UploadErrorHandler(LogUploadScheduler scheduler, StickerResultOuterClass.LogRecord[] batch) {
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
