/*
 * Stand-in for the crash library's ANR handler (a native signal watcher that dumps the threads when
 * the app stops responding), which no registry serves. No watcher is installed: it keeps the
 * uploader it is given, and init makes the dump directory that AnrExceptionReporter reads.
 */
package com.kwai.breakpad;

import java.io.File;

public final class AnrHandler {
  private static final AnrHandler INSTANCE = new AnrHandler();

  private ExceptionUploader mUploader;
  private File mDumpDir;

  public static AnrHandler getInstance() {
    return INSTANCE;
  }

  public ExceptionUploader getUploader() {
    return mUploader;
  }

  public void setUploader(ExceptionUploader uploader) {
    mUploader = uploader;
  }

  public void init(File dumpDir) {
    mDumpDir = dumpDir;
    mDumpDir.mkdirs();
  }
}
