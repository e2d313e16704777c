package com.kwai.yoda.bridge;

/**
 * A bridge call that failed; the code and message go back to the page as its result.
 */
public class YodaException extends Exception {
  private final int mCode;

  public YodaException(int code, String message) {
    super(message);
    mCode = code;
  }

  public int getCode() {
    return mCode;
  }
}
