package com.kwai.breakpad;

import java.io.File;

/**
 * ANR capture. The signal watcher is part of the native library, which is not loaded here (see
 * NativeCrashHandler); init only prepares the dump directory that AnrExceptionReporter reads.
 */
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
