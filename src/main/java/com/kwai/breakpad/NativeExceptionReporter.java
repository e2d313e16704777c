package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;

/** Uploads the recorded native crashes left in a dump directory. */
public final class NativeExceptionReporter extends ExceptionReporter {
  @Override
  Class<? extends ExceptionMessage> messageClass() {
    return ExceptionMessage.class;
  }
}
