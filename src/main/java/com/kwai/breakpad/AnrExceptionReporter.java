package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;

/** Uploads the recorded ANRs left in a dump directory. */
public final class AnrExceptionReporter extends ExceptionReporter {
  @Override
  Class<? extends ExceptionMessage> messageClass() {
    return ExceptionMessage.class;
  }
}
