/*
 * Stand-in for the crash library's native crash handler (breakpad, native code that writes a dump
 * when the process dies on a signal), which no registry serves. No signal handler is installed: it
 * keeps the uploader it is given, and init makes the dump directory that NativeExceptionReporter reads.
 */
package com.kwai.breakpad;

import java.io.File;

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

  /** The flag and the option are settings of the native handler, which has none to take them. */
  public void init(File dumpDir, boolean nativeFlag, String nativeOption) {
    mDumpDir = dumpDir;
    mDumpDir.mkdirs();
  }
}
