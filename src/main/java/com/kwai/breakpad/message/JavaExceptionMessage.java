package com.kwai.breakpad.message;

/** A crash thrown by Java code. */
public class JavaExceptionMessage extends ExceptionMessage {
  public JavaExceptionMessage() {
    mCrashType = "java_crash";
  }
}
