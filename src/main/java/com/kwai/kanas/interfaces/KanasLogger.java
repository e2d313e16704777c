package com.kwai.kanas.interfaces;

/**
 * Receives the errors the Kanas log service meets while storing and uploading logs.
 */
public interface KanasLogger {

  void logErrors(Throwable throwable);
}
