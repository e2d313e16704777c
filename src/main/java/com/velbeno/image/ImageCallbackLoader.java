package com.velbeno.image;

public abstract class ImageCallbackLoader {

  public static void initialize() {
    // Only reads the interface field; the value is not used.
    StackTraceElement[] stackTrace = ImageCallback.stackTrace;
  }
}
