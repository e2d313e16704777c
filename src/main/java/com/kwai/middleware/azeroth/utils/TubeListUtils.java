package com.kwai.middleware.azeroth.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copy helper.
 */
public final class TubeListUtils {
  private TubeListUtils() {
  }

  /** Copies the bytes of {@code source} into {@code target}, replacing what it held. */
  public static void copyFile(File source, File target) throws IOException {
    try (InputStream in = new FileInputStream(source);
         OutputStream out = new FileOutputStream(target)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }
}
