package com.kwai.middleware.azeroth.logger;

/**
 * A log record of a middleware SDK: its status and message under the SDK's common params.
 */
public final class LogEvent {
  private final ClientEventBuilder commonParams;
  private final String status;
  private final String message;

  public LogEvent(ClientEventBuilder commonParams, String status, String message) {
    this.commonParams = commonParams;
    this.status = status;
    this.message = message;
  }

  public ClientEventBuilder getCommonParams() {
    return commonParams;
  }

  public String getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
