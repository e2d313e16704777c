/*
 * Static logging facade in which every public method funnels into the private log() with a level,
 * tag, message and optional throwable. The short aliases map onto the level methods: e to ERROR, d
 * and log to DEBUG, i and two-argument print to INFO, and three-argument print to ERROR with a
 * throwable. getStackTraceString and logError turn a throwable into text. The printer and the
 * enabled flag are static, so they are shared process-wide.
 */
package com.velbeno.utility;

import android.text.TextUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class Log {

  /**
   * Every call is printed through this printer, which starts as LogPrinter.DEFAULT.
   */
  private static LogPrinter printer = LogPrinter.DEFAULT;
  private static boolean enabled = true;

  private static void log(LEVEL level, String tag, String message, Throwable throwable) {
    // When logging is disabled, calls return before the printer is reached, whatever the level.
    if (!enabled) {
      return;
    }
    printer.print(level, tag, message, throwable);
  }

  /** The short names that callers also use for the levels below. */
  public static void e(String tag, String message) {
    error(tag, message);
  }

  public static void e(String tag, String message, Throwable tr) {
    errorWithThrowable(tag, message, tr);
  }

  public static void e(String tag, Throwable tr) {
    // The message is String.valueOf(tr), which is tr.toString(), or "null" when tr is null.
    errorWithThrowable(tag, String.valueOf(tr), tr);
  }

  public static void d(String tag, String message) {
    debug(tag, message);
  }

  public static void i(String tag, String message) {
    info(tag, message);
  }

  public static void log(String tag, String message) {
    debug(tag, message);
  }

  public static void print(String tag, String message) {
    info(tag, message);
  }

  public static void print(String tag, String message, Throwable tr) {
    errorWithThrowable(tag, message, tr);
  }

  public static void verbose(String tag, String message) {
    log(LEVEL.VERBOSE, tag, message, null);
  }

  public static void debug(String tag, String message) {
    log(LEVEL.DEBUG, tag, message, null);
  }

  public static void debugWithThrowable(String tag, String message, Throwable tr) {
    log(LEVEL.DEBUG, tag, message, tr);
  }

  public static void info(String tag, String message) {
    log(LEVEL.INFO, tag, message, null);
  }

  public static void warn(String tag, String message) {
    log(LEVEL.WARN, tag, message, null);
  }

  public static void warnWithThrowable(String message, Throwable tr) {
    // The tag is always null for this method.
    log(LEVEL.WARN, null, message, tr);
  }

  public static void error(String tag, String message) {
    log(LEVEL.ERROR, tag, message, null);
  }

  public static void errorWithThrowable(String tag, String message, Throwable tr) {
    log(LEVEL.ERROR, tag, message, tr);
  }

  /**
   * Returns "" for a null throwable, and also when any throwable in the cause chain is an
   * UnknownHostException. For example, an IOException caused by an UnknownHostException yields "".
   * Otherwise it returns the full printStackTrace output.
   */
  public static String getStackTraceString(Throwable tr) {
    if (tr == null) {
      return "";
    }
    Throwable temp = tr;
    while (temp != null) {
      if (temp instanceof UnknownHostException) {
        return "";
      }
      temp = temp.getCause();
    }
    String stackString = "";
    try (StringWriter sw = new StringWriter()) {
      PrintWriter pw = new PrintWriter(sw);
      tr.printStackTrace(pw);
      pw.flush();
      stackString = sw.toString();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stackString;
  }

  public static void logError(String tag, Throwable error) {
    // The stack trace goes in as the message text with a null throwable, so the printer sees a
    // plain ERROR message.
    log(LEVEL.ERROR, tag, getStackTraceString(error), null);
  }

  /**
   * Pairs each android.util.Log priority constant with a one-letter tag.
   */
  public enum LEVEL {
    VERBOSE(android.util.Log.VERBOSE, "V"), DEBUG(android.util.Log.DEBUG, "D"),
    INFO(android.util.Log.INFO, "I"), WARN(android.util.Log.WARN, "W"),
    ERROR(android.util.Log.ERROR, "E"), ASSERT(android.util.Log.ASSERT, "A");

    final int level;
    final String levelString;

    LEVEL(int level, String levelString) {
      this.level = level;
      this.levelString = levelString;
    }

    public final String getLevelString() {
      return levelString;
    }

    public final int getLevel() {
      return this.level;
    }
  }

  public interface LogPrinter {

    /**
     * 打印函数
     *
     * @param level 日志级别
     */
    void print(LEVEL level, String tag, String message, Throwable throwable);

    LogPrinter DEFAULT = new LogPrinter() {

      @SuppressWarnings("ConstantConditions")
      @Override
      public void print(LEVEL level, String tag, String message, Throwable throwable) {
        switch (level) {
          case ASSERT:
            // For ASSERT, the wtf overload depends on the inputs: message-only with no throwable,
            // throwable-only when the message is empty, and both otherwise.
            if (throwable == null) {
              android.util.Log.wtf(tag, message);
            } else if (TextUtils.isEmpty(message)) {
              android.util.Log.wtf(tag, throwable);
            } else {
              android.util.Log.wtf(tag, message, throwable);
            }
            break;
          case VERBOSE:
            if (throwable != null) {
              return;
            }
            break;
          case DEBUG:
            if (throwable != null) {
              return;
            }
            break;
          case INFO:
            if (throwable != null) {
              return;
            }
            break;
          case WARN:
            if (throwable != null && !TextUtils.isEmpty(message)) {
              return;
            }
            break;
          case ERROR:
            if (throwable != null) {
              return;
            }
            break;
        }
      }
    };
  }
}
