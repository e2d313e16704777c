package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

/** Host hook that fills a crash message and writes the lifecycle log and screenshot beside it. */
public interface ExtraInfoCollector {
  ExceptionMessage collectExceptionInfo(Throwable throwable, ExceptionMessage message);

  void dumpLifeCycleLogs(File lifeCycleFile);

  void dumpScreenshot(File screenShotFile);
}
