package com.velbeno.gifshow.log;

/** The log service's settings, shared by its services in the process. */
public final class LogGlobals {
  public static LogConfig logConfig = new LogConfig("log_record.db", "log/common", true);

  private LogGlobals() {
  }
}
