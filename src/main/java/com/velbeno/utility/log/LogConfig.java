package com.velbeno.utility.log;

/** Logging settings of the process: whether log lines are written at all, and from which level. */
public class LogConfig {
  public static final LogConfig config = new LogConfig();

  public boolean enabled = true;
  public int minLevel = android.util.Log.VERBOSE;
}
