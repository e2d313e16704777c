package com.kwai.breakpad.util;

import android.content.Context;

import java.io.File;

import warpper.CrashType;
import warpper.DirType;

/** Lays out the crash files: root directory / crash kind / dump, upload or custom. */
public final class CrashDirUtils {
  private CrashDirUtils() {
  }

  /** rootDir is the configured crash root path; null or empty means the app's default root. */
  public static File getDir(CrashType crashType, DirType dirType, Context context, String rootDir) {
    File root = rootDir == null || rootDir.isEmpty() ? CrashFileUtils.getRootDir(context) : new File(rootDir);
    return new File(new File(root, crashType.mDir), dirType.mName);
  }
}
