package com.kwai.breakpad.util;

import android.content.Context;

import java.io.File;

/** The app's default crash root directory, inside its private files. */
public final class CrashFileUtils {
  private CrashFileUtils() {
  }

  public static File getRootDir(Context context) {
    return new File(context.getFilesDir(), "crash");
  }
}
