/*
 * Freezes a status, a message and common params set on a Builder. build performs no checks, so
 * status and message stay null unless they are set. commonParams starts from a CommonParams built
 * with that class's defaults.
 */
package com.kwai.kanas.interfaces;

/**
 * A log record of a middleware SDK handed to Kanas: its status, message and common params.
 */
public final class KanasLog {
  private final String status;
  private final String message;
  private final CommonParams commonParams;

  private KanasLog(Builder b) {
    status = b.status;
    message = b.message;
    commonParams = b.commonParams;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String status() {
    return status;
  }

  public String message() {
    return message;
  }

  public CommonParams commonParams() {
    return commonParams;
  }

  public static final class Builder {
    private String status;
    private String message;
    private CommonParams commonParams = CommonParams.builder().build();

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    /**
     * Null is accepted and replaces the default CommonParams.
     */
    public Builder commonParams(CommonParams commonParams) {
      this.commonParams = commonParams;
      return this;
    }

    /**
     * Each call takes the builder's current values, so one builder can produce several records.
     */
    public KanasLog build() {
      return new KanasLog(this);
    }
  }
}
