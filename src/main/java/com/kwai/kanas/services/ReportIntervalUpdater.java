/*
 * Applies a new report interval on the log handler thread by restarting the scheduler's periodic
 * timer.
 */
package com.kwai.kanas.services;

final class ReportIntervalUpdater implements Runnable {

  private final KanasService service;

  private final long interval;

  ReportIntervalUpdater(KanasService service, long interval) {
    this.service = service;
    this.interval = interval;
  }

  @Override
  public final void run() {
    // Nothing happens in debug mode or when the interval is unchanged. Otherwise the old timer is
    // disposed first so two timers never run together, and the new timer again waits the initial
    // 10 seconds before its first tick.
    LogUploadScheduler scheduler = service.uploadScheduler;
    // 非调试模式下间隔变化时, 取消原定时器并重新启动
    if (!scheduler.config.debugMode() && interval != scheduler.reportIntervalMs) {
      scheduler.reportIntervalMs = interval;
      if (scheduler.reportTimer != null && !scheduler.reportTimer.isDisposed()) {
        scheduler.reportTimer.dispose();
      }
      scheduler.startReporting(interval);
    }
  }
}
