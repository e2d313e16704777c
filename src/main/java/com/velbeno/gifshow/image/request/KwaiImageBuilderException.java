package com.velbeno.gifshow.image.request;

public class KwaiImageBuilderException extends RuntimeException {

  /**
   * Creates an exception with the specific detail message.
   *
   * @param message The detail message.
   */
  KwaiImageBuilderException(String message) {
    super("Invalid kwai request builder: " + message);
  }

  /**
   * @param message The detail message.
   * @param cause the cause of the error
   */
  KwaiImageBuilderException(String message, Throwable cause) {
    super("Invalid kwai request builder: " + message, cause);
  }
}
