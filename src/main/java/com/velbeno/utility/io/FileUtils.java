package com.velbeno.utility.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** File and directory helpers: checks, copies, recursive deletes, whole-file reads and writes. */
public final class FileUtils {
  private static final int BUFFER_SIZE = 8192;

  private FileUtils() {
  }

  /** The file named name + extension (e.g. "123" + ".jpg") in dir. */
  public static File getFile(File dir, String name, String extension) {
    return new File(dir, name + extension);
  }

  /** True when dir is an existing directory this process may read and write. */
  public static boolean isDirUsable(File dir) {
    return dir != null && dir.isDirectory() && dir.canRead() && dir.canWrite();
  }

  public static boolean isJpegExtension(String extension) {
    return "jpg".equalsIgnoreCase(extension) || "jpeg".equalsIgnoreCase(extension);
  }

  public static boolean isPngExtension(String extension) {
    return "png".equalsIgnoreCase(extension);
  }

  /** True when the file's header is that of a JPEG, PNG, GIF, BMP or WebP image. */
  public static boolean isImageFile(File file) {
    if (file == null || !file.isFile()) {
      return false;
    }
    byte[] head = new byte[12];
    int read;
    try (InputStream in = new FileInputStream(file)) {
      read = in.read(head);
    } catch (IOException e) {
      return false;
    }
    if (read >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
      return true;
    }
    String ascii = read > 0 ? new String(head, 0, read, StandardCharsets.ISO_8859_1) : "";
    return ascii.startsWith("\u0089PNG") || ascii.startsWith("GIF8") || ascii.startsWith("BM")
        || (ascii.startsWith("RIFF") && ascii.length() >= 12 && ascii.startsWith("WEBP", 8));
  }

  /** Deletes the file, or the directory with everything in it; true when nothing is left. */
  public static boolean delete(File file) {
    if (file == null || !file.exists()) {
      return true;
    }
    if (file.isDirectory()) {
      File[] children = file.listFiles();
      if (children != null) {
        for (File child : children) {
          delete(child);
        }
      }
    }
    return file.delete() || !file.exists();
  }

  /** Deletes everything inside dir and keeps dir itself. */
  public static void cleanDirectory(File dir) throws IOException {
    if (!dir.isDirectory()) {
      throw new IOException("not a directory: " + dir);
    }
    File[] children = dir.listFiles();
    if (children == null) {
      throw new IOException("cannot list " + dir);
    }
    for (File child : children) {
      if (!delete(child)) {
        throw new IOException("cannot delete " + child);
      }
    }
  }

  /** Copies the file's bytes to dest, replacing what dest held; parent dirs are made. */
  public static void copyFile(File src, File dest) throws IOException {
    if (!src.isFile()) {
      throw new IOException("not a file: " + src);
    }
    File parent = dest.getParentFile();
    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
      throw new IOException("cannot create " + parent);
    }
    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
      copy(in, out);
    }
  }

  /** Copies the file into dir under its own name, keeping its modified time when asked. */
  public static void copyFileToDirectory(File src, File dir, boolean preserveFileDate)
      throws IOException {
    File dest = new File(dir, src.getName());
    copyFile(src, dest);
    if (preserveFileDate) {
      dest.setLastModified(src.lastModified());
    }
  }

  /** Copies the directory's whole tree into toDir, merging with what toDir already holds. */
  public static void copyDirectory(File fromDir, File toDir) throws IOException {
    if (!fromDir.isDirectory()) {
      throw new IOException("not a directory: " + fromDir);
    }
    if (toDir.getCanonicalPath().startsWith(fromDir.getCanonicalPath() + File.separator)) {
      throw new IllegalArgumentException(toDir + " lies inside " + fromDir);
    }
    if (!toDir.isDirectory() && !toDir.mkdirs()) {
      throw new IOException("cannot create " + toDir);
    }
    File[] children = fromDir.listFiles();
    if (children == null) {
      throw new IOException("cannot list " + fromDir);
    }
    for (File child : children) {
      File target = new File(toDir, child.getName());
      if (child.isDirectory()) {
        copyDirectory(child, target);
      } else {
        copyFile(child, target);
      }
    }
  }

  /** The whole file as UTF-8 text. */
  public static String readToString(File file) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      copy(in, out);
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
  }

  /** Replaces the file's content with the text as UTF-8; parent dirs are made. */
  public static void write(File file, CharSequence text) throws IOException {
    File parent = file.getParentFile();
    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
      throw new IOException("cannot create " + parent);
    }
    try (OutputStream out = new FileOutputStream(file)) {
      out.write(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }
  }

  /** The MD5 of the file's bytes as lower-case hex. */
  public static String getFileHash(File file) throws IOException {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    byte[] buffer = new byte[BUFFER_SIZE];
    try (InputStream in = new FileInputStream(file)) {
      int n;
      while ((n = in.read(buffer)) != -1) {
        digest.update(buffer, 0, n);
      }
    }
    StringBuilder hex = new StringBuilder();
    for (byte b : digest.digest()) {
      hex.append(String.format(Locale.US, "%02x", b & 0xff));
    }
    return hex.toString();
  }

  private static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[BUFFER_SIZE];
    int n;
    while ((n = in.read(buffer)) != -1) {
      out.write(buffer, 0, n);
    }
  }
}
