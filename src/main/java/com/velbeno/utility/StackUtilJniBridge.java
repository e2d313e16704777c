/*
 * Loads the native libraries and exposes native helpers for build IDs, thread-state dumps and ART
 * stack traces. The static block runs once, on first use of the class, and only on API 21 or
 * higher.
 */
package com.velbeno.utility;

import android.annotation.TargetApi;
import android.os.Build;

public final class StackUtilJniBridge {

  static {
    // Below API 21, no library is loaded and initSdkVersion is not called. JNI then throws
    // UnsatisfiedLinkError for any native method called here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      LibraryLoader.load("c++_shared");
      LibraryLoader.load("kscutils");
      LibraryLoader.load("ksart");
      LibraryLoader.load("ksutils");

      initSdkVersion(Build.VERSION.SDK_INT);
    }
  }

  public static native void initSdkVersion(int sdkVersion);

  public static native String getBuildID(int pid);

  public static native String dumpThreadListState();

  public static native String dumpThreadListDetail();

  @TargetApi(23)
  public static native String dumpArtStackTrace();

  @TargetApi(23)
  public static native void dumpThreadStackTraceToFile(int pid, int tid);

  @TargetApi(23)
  public static native void dumpThreadStackTraceToLogcat(int pid, int tid, String tag);

  @TargetApi(23)
  public static native void dumpProcessStackTraceToFile(int pid);

  @TargetApi(23)
  public static native void dumpProcessStackTraceToLogcat(int pid, String tag);

  @TargetApi(23)
  public static native String dumpThreadStackTraceToString(int tid);

  @TargetApi(23)
  public static native String dumpProcessStackTraceToString();

  public static native String dumpThreadState(long nativePeer);
}
