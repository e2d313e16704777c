/*
 * Unchecked exception, so throwers need not declare it; its four constructors pass message and
 * cause straight to RuntimeException.
 */
package com.velbeno.gifshow.exception;

public class SSOLoginFailedException extends RuntimeException {

  public SSOLoginFailedException() {
    super();
  }

  public SSOLoginFailedException(String message) {
    super(message);
  }

  public SSOLoginFailedException(String message, Throwable cause) {
    super(message, cause);
  }

  public SSOLoginFailedException(Throwable cause) {
    super(cause);
  }
}
