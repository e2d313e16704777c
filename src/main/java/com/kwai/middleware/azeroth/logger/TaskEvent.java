package com.kwai.middleware.azeroth.logger;

import androidx.annotation.Nullable;

/**
 * A user action (task) a middleware SDK logs: the action with its type, status, operation and
 * session, under the SDK's common params.
 */
public abstract class TaskEvent {
  public abstract static class TaskEventBuilder {
    public abstract TaskEventBuilder setCommonParams(ClientEventBuilder commonParams);

    public abstract TaskEventBuilder setAction(String action);

    public abstract TaskEventBuilder setParams(@Nullable String params);

    public abstract TaskEventBuilder setType(String type);

    public abstract TaskEventBuilder setStatus(String status);

    public abstract TaskEventBuilder setOperationType(String operationType);

    public abstract TaskEventBuilder setOperationDirection(String operationDirection);

    public abstract TaskEventBuilder setSessionId(@Nullable String sessionId);

    public abstract TaskEventBuilder setDetails(@Nullable String details);

    abstract TaskEvent create();

    /** The event; create() rejects a missing common params or action. */
    public final TaskEvent build() {
      return create();
    }
  }

  public static TaskEventBuilder builder() {
    return new TaskEventValue.TaskEventBuilderImpl();
  }

  public abstract ClientEventBuilder getCommonParams();

  public abstract String getAction();

  @Nullable
  public abstract String getParams();

  @Nullable
  public abstract String getType();

  @Nullable
  public abstract String getStatus();

  @Nullable
  public abstract String getOperationType();

  @Nullable
  public abstract String getOperationDirection();

  @Nullable
  public abstract String getSessionId();

  @Nullable
  public abstract String getDetails();
}
