/*
 * Fills an ExceptionMessage in separate steps and writes text to files. fillExceptionInfo sets the
 * time, thread, pid, process name and stack of the throwable. addCommonInfo sets the device and
 * the app version, and addExtraInfo sets the heap figures. Each step only sets fields, so callers
 * pick which ones to run and in what order. A failure while reading the app version is appended to
 * mErrorMessage rather than thrown.
 */
package com.kwai.breakpad;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import com.kwai.breakpad.message.ExceptionMessage;
import com.velbeno.utility.SystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Fills crash messages with the stack, process and device, and writes them to files. */
public final class ExceptionUtils {
  private ExceptionUtils() {
  }

  public static void fillExceptionInfo(Throwable throwable, ExceptionMessage message, Context context) {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The time
    // uses the device's default zone.
    message.mCrashTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    message.mThreadName = Thread.currentThread().getName();
    message.mPid = Process.myPid();
    // With a null context, mProcessName keeps its earlier value, which is "" by default.
    if (context != null) {
      message.mProcessName = SystemUtil.getProcessName(context);
    }
    // With a null throwable, mCrashDetail is left unchanged.
    if (throwable != null) {
      message.mCrashDetail = getStackTrace(throwable);
    }
  }

  public static void addCommonInfo(ExceptionMessage message) {
    message.mModel = Build.MODEL;
    message.mManufacturer = Build.MANUFACTURER;
    message.mSdkInt = Build.VERSION.SDK_INT;
    Application application = BreakpadConfig.getInstance().application;
    if (application != null) {
      try {
        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        message.mAppVersion = info.versionName;
      } catch (Exception e) {
        // mAppVersion keeps its earlier value, and the failure text is added as one more line of
        // mErrorMessage.
        message.mErrorMessage += e + "\n";
      }
    }
  }

  public static void addExtraInfo(ExceptionMessage message) {
    message.mMemoryInfo = getMemoryInfo();
  }

  public static String getMemoryInfo() {
    Runtime runtime = Runtime.getRuntime();
    // Shifting right by 10 divides the bytes by 1024 and rounds down, so 5,000,000 bytes shows as
    // 4882 KB.
    return "max " + (runtime.maxMemory() >> 10) + " KB, total " + (runtime.totalMemory() >> 10)
        + " KB, free " + (runtime.freeMemory() >> 10) + " KB";
  }

  public static String getStackTrace(Throwable throwable) {
    StringWriter writer = new StringWriter();
    throwable.printStackTrace(new PrintWriter(writer));
    return writer.toString();
  }

  /** The path without its extension. */
  public static String getBasePath(String path) {
    int dot = path.lastIndexOf('.');
    // The text after the last dot is cut only when that dot comes after the last separator.
    // "java_crash_1.dump" gives "java_crash_1", a name with no dot comes back whole, and
    // "a.b/file" is also unchanged.
    return dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
  }

  public static void writeFile(File file, String text) throws IOException {
    // The file is overwritten, and try-with-resources closes the writer, which flushes the text
    // even when write throws.
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
      writer.write(text);
    }
  }
}
