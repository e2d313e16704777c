package com.kwai.breakpad;

import java.io.File;

/**
 * Native crash capture. Stand-in: the breakpad native library cannot run here, so nothing native is
 * loaded; init only prepares the dump directory that NativeExceptionReporter reads.
 */
public final class NativeCrashHandler {
  private static final NativeCrashHandler INSTANCE = new NativeCrashHandler();

  private ExceptionUploader mUploader;
  private File mDumpDir;

  public static NativeCrashHandler getInstance() {
    return INSTANCE;
  }

  public ExceptionUploader getUploader() {
    return mUploader;
  }

  public void setUploader(ExceptionUploader uploader) {
    mUploader = uploader;
  }

  /** The flag and the name are options of the native library and are unused here. */
  public void init(File dumpDir, boolean nativeFlag, String nativeOption) {
    mDumpDir = dumpDir;
    mDumpDir.mkdirs();
  }
}
