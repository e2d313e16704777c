package com.kuaishou.android.vader.config;

/** The log server's answer to an upload: how long to wait before the next one. */
public class LogResponse {
  public Long nextRequestPeriodInMs;
}
