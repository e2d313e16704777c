package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

import warpper.CrashConfig;
import warpper.CrashReporter;
import warpper.CrashType;

/** Where Java crashes are written (one dump and one log file per process) and who uploads them. */
public final class JavaCrashHandler {
  private static final JavaCrashHandler INSTANCE = new JavaCrashHandler();
  /** Base name of this process's crash files, so files of earlier runs are never overwritten. */
  public static final String FILE_NAME_BASE = "java_crash_" + System.currentTimeMillis();

  public File mDumpDir;
  public File mDumpFile;
  public File mLogFile;
  private ExceptionUploader mUploader;

  public static JavaCrashHandler getInstance() {
    return INSTANCE;
  }

  public ExceptionUploader getUploader() {
    return mUploader;
  }

  public void setUploader(ExceptionUploader uploader) {
    mUploader = uploader;
  }

  /** Lets the app's listener add its own values to the message before it is written. */
  public static void callCustomCallback(ExceptionMessage message, CrashType crashType) {
    CrashConfig config = CrashReporter.config;
    if (config != null && config.exceptionListener != null) {
      config.exceptionListener.onExceptionOccurred(new CrashInfoCollector(message), crashType);
    }
  }

  /** Writes the lifecycle log and the screenshot beside the dump. */
  public void outputCommonMessage() {
    ExtraInfoCollector collector = BreakpadConfig.getInstance().extraCollector;
    if (collector != null) {
      collector.dumpLifeCycleLogs(new File(mDumpDir, FILE_NAME_BASE + ".lifecycle"));
      collector.dumpScreenshot(new File(mDumpDir, FILE_NAME_BASE + ".jpg"));
    }
  }

  /** Uploads the dumps that earlier runs left behind. */
  public void uploadRemainingExceptions() {
    JavaExceptionReporter reporter = new JavaExceptionReporter();
    reporter.setUploader(mUploader);
    reporter.report(mDumpDir);
  }
}
