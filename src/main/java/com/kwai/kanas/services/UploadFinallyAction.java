/*
 * Clears the scheduler's uploading flag however a periodic upload pipeline ends, so the next
 * uploadBatch can start.
 */
package com.kwai.kanas.services;

import io.reactivex.functions.Action;

final class UploadFinallyAction implements Action {

  private final LogUploadScheduler scheduler;

  UploadFinallyAction(LogUploadScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public final void run() {
    scheduler.uploading = false;
  }
}
