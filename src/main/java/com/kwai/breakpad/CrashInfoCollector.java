package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;

/** Lets the app's crash callback add its own key/values to the crash being recorded. */
public final class CrashInfoCollector {
  private final ExceptionMessage mMessage;

  public CrashInfoCollector(ExceptionMessage message) {
    mMessage = message;
  }

  public void put(String key, Object value) {
    mMessage.mCustomInfo.put(key, String.valueOf(value));
  }
}
