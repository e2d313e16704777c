// Stand-in for the device-security SDK's exception, carrying the SDK's error code.
package com.kuaishou.android.security.ku;

public class KSException extends Exception {
  /** Code the stand-in reports: the SDK is not part of this build. */
  public static final int ERROR_NOT_AVAILABLE = -1;

  private final int mErrorCode;

  public KSException(int errorCode, String message) {
    super(message);
    mErrorCode = errorCode;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
