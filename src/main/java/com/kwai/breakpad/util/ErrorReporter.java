/*
 * Logs faults of the crash library itself and forwards each one as a key/value event to the
 * uploader set on JavaCrashHandler. Throwables are turned into their stack trace text first.
 */
package com.kwai.breakpad.util;

import com.kwai.breakpad.ExceptionUploader;
import com.kwai.breakpad.ExceptionUtils;
import com.kwai.breakpad.JavaCrashHandler;
import com.velbeno.utility.Log;

/** Reports faults of the crash library itself, as events through the Java crash uploader. */
public final class ErrorReporter {
  private static final ErrorReporter INSTANCE = new ErrorReporter();
  private static final String TAG = "ErrorReporter";

  public static ErrorReporter getInstance() {
    return INSTANCE;
  }

  public static void logEvent(String key, String value) {
    Log.error(TAG, key + ": " + value);
    ExceptionUploader uploader = JavaCrashHandler.getInstance().getUploader();
    // Before an uploader is set, the event is only written to the log.
    if (uploader != null) {
      uploader.onEvent(key, value);
    }
  }

  public void reportCrash(String key, Throwable throwable) {
    logEvent(key, ExceptionUtils.getStackTrace(throwable));
  }

  public void reportException(Throwable throwable) {
    reportCrash("exception", throwable);
  }
}
