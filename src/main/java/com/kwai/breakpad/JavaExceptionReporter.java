package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.message.JavaExceptionMessage;

/** Uploads the recorded Java crashes left in a dump directory. */
public final class JavaExceptionReporter extends ExceptionReporter {
  @Override
  Class<? extends ExceptionMessage> messageClass() {
    return JavaExceptionMessage.class;
  }
}
