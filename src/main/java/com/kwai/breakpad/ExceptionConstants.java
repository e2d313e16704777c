package com.kwai.breakpad;

import com.google.gson.Gson;

/** Shared values of the crash library. */
public final class ExceptionConstants {
  /** Writes and reads the .dump files. */
  public static final Gson GSON = new Gson();

  private ExceptionConstants() {
  }
}
