package com.kwai.middleware.azeroth.logger;

/**
 * An exception a middleware SDK reports: its message and type, under the SDK's common params.
 */
public abstract class ExceptionEvent {
  public abstract static class ExceptionEventBuilder {
    public abstract ExceptionEventBuilder setCommonParams(ClientEventBuilder commonParams);

    public abstract ExceptionEventBuilder setMessage(String message);

    public abstract ExceptionEventBuilder setType(String type);

    abstract ExceptionEvent create();

    /** The event; create() rejects a missing field. */
    public final ExceptionEvent build() {
      return create();
    }
  }

  public static ExceptionEventBuilder builder() {
    return new ExceptionEventValue.ExceptionEventBuilderImpl();
  }

  public abstract ClientEventBuilder getCommonParams();

  public abstract String getMessage();

  public abstract String getType();
}
