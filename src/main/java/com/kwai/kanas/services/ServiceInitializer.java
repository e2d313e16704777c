/*
 * Runs once on the log handler thread: it builds the LogReporter and the LogUploadScheduler,
 * starts the periodic report timer, and only then marks the service as initialized.
 */
package com.kwai.kanas.services;

import com.kwai.kanas.Kanas;
import com.kwai.kanas.upload.LogReporter;
import com.kwai.kanas.interfaces.KanasConfig;

final class ServiceInitializer implements Runnable {

  private final KanasService service;

  ServiceInitializer(KanasService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    // 在日志线程中初始化上报组件
    KanasService s = service;
    KanasConfig config = Kanas.get().getConfig();
    // The service is passed both as the context and as the reporter's callback, so interval
    // changes come back through updateReportInterval.
    s.reporter = new LogReporter(s, config, s);
    s.uploadScheduler = new LogUploadScheduler(s, config, s.getDatabase(), s.reporter);
    // 启动定时上报
    s.uploadScheduler.startReporting(config.logReportIntervalMs());
    // Written last so that addLog never sees uploading as true while reporter or uploadScheduler
    // is still null.
    s.uploading = true;
  }
}
