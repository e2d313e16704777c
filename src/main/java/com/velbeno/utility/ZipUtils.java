package com.velbeno.utility;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** Packs files into a zip archive and unpacks one. */
public final class ZipUtils {
  private static final String TAG = "ZipUtils";

  private ZipUtils() {
  }

  /** Adds every plain file under dir (searching sub-directories) to out. */
  public static void listFiles(File dir, List<File> out) {
    File[] children = dir.listFiles();
    if (children == null) {
      return;
    }
    for (File child : children) {
      if (child.isDirectory()) {
        listFiles(child, out);
      } else if (child.isFile()) {
        out.add(child);
      }
    }
  }

  public static boolean zip(File[] files, String zipPath) {
    return zip(files, zipPath, Deflater.DEFAULT_COMPRESSION);
  }

  /**
   * Writes the files, each under its own name, into a new archive at zipPath with the given
   * Deflater level (-1 for the default). Returns false, leaving no archive, when that fails.
   */
  public static boolean zip(File[] files, String zipPath, int level) {
    File zipFile = new File(zipPath);
    byte[] buffer = new byte[8192];
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
      out.setLevel(level);
      for (File file : files) {
        out.putNextEntry(new ZipEntry(file.getName()));
        try (InputStream in = new FileInputStream(file)) {
          int n;
          while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
          }
        }
        out.closeEntry();
      }
      return true;
    } catch (IOException e) {
      Log.errorWithThrowable(TAG, "zip failed: " + zipPath, e);
      zipFile.delete();
      return false;
    }
  }

  /**
   * Extracts every entry of zipFile under destDir, keeping the entries' paths. Entries the filter
   * (if any) rejects by name, and entries that would land outside destDir, are skipped.
   */
  public static void unzip(File zipFile, String destDir, @Nullable FilenameFilter filter,
      Charset charset) throws IOException {
    File root = new File(destDir);
    String rootPath = root.getCanonicalPath() + File.separator;
    byte[] buffer = new byte[8192];
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile), charset)) {
      ZipEntry entry;
      while ((entry = in.getNextEntry()) != null) {
        File out = new File(root, entry.getName());
        if (!out.getCanonicalPath().startsWith(rootPath)
            || (filter != null && !filter.accept(out.getParentFile(), out.getName()))) {
          continue;
        }
        if (entry.isDirectory()) {
          out.mkdirs();
          continue;
        }
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
          int n;
          while ((n = in.read(buffer)) != -1) {
            os.write(buffer, 0, n);
          }
        }
      }
    }
  }
}
