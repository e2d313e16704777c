package com.kwai.middleware.azeroth.logger;

/**
 * Where the middleware SDKs' log records go.
 */
public interface Logger {
  void log(LogEvent record);
}
