/*
 * Implements TaskEvent as an immutable record of common parameters, a required action and seven
 * optional strings: params, type, status, operationType, operationDirection, sessionId and
 * details. TaskEventBuilderImpl can be reached only within the package. It refuses null for
 * commonParams and action but stores any value, null included, for the optional fields; create()
 * fails only when commonParams or action is unset. equals compares with any TaskEvent through its
 * getters, with null matching only null, and hashCode folds the nine fields with the 1000003
 * multiply-and-XOR scheme.
 */
package com.kwai.middleware.azeroth.logger;

import androidx.annotation.Nullable;

final class TaskEventValue extends TaskEvent {
  /**
   * Never null in a built value; create() requires it and its setter refuses null.
   */
  private final ClientEventBuilder commonParams;
  /**
   * Required like commonParams; empty strings are accepted.
   */
  private final String action;
  private final String params;
  private final String type;
  private final String status;
  private final String operationType;
  private final String operationDirection;
  private final String sessionId;
  private final String details;

  /* synthetic */ TaskEventValue(
     ClientEventBuilder commonParams,
     String action,
     String params,
     String type,
     String status,
     String operationType,
     String operationDirection,
     String sessionId,
     String details,
     byte ignored
  ) {
     this(commonParams, action, params, type, status, operationType, operationDirection, sessionId, details);
  }

  /**
   * Receives fields in the order commonParams, action, params, type, status, operationType,
   * operationDirection, sessionId, details, and create() passes them the same way; swapping two
   * String arguments would compile but store values in the wrong slots.
   */
  private TaskEventValue(
     ClientEventBuilder commonParams,
     String action,
     @Nullable String params,
     @Nullable String type,
     @Nullable String status,
     @Nullable String operationType,
     @Nullable String operationDirection,
     @Nullable String sessionId,
     @Nullable String details
  ) {
     this.commonParams = commonParams;
     this.action = action;
     this.params = params;
     this.type = type;
     this.status = status;
     this.operationType = operationType;
     this.operationDirection = operationDirection;
     this.sessionId = sessionId;
     this.details = details;
  }

  @Override
  public final ClientEventBuilder getCommonParams() {
     return this.commonParams;
  }

  @Override
  public final String getAction() {
     return this.action;
  }

  @Override
  @Nullable
  public final String getParams() {
     return this.params;
  }

  @Override
  @Nullable
  public final String getType() {
     return this.type;
  }

  @Override
  @Nullable
  public final String getStatus() {
     return this.status;
  }

  @Override
  @Nullable
  public final String getOperationType() {
     return this.operationType;
  }

  @Override
  @Nullable
  public final String getOperationDirection() {
     return this.operationDirection;
  }

  @Override
  @Nullable
  public final String getSessionId() {
     return this.sessionId;
  }

  @Override
  @Nullable
  public final String getDetails() {
     return this.details;
  }

  @Override
  public final String toString() {
     // Null optional fields print as "null" through string concatenation.
     return "TaskEvent{commonParams="
        + this.commonParams
        + ", action="
        + this.action
        + ", params="
        + this.params
        + ", type="
        + this.type
        + ", status="
        + this.status
        + ", operationType="
        + this.operationType
        + ", operationDirection="
        + this.operationDirection
        + ", sessionId="
        + this.sessionId
        + ", details="
        + this.details
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
     if (o == this) {
        return true;
     } else if (o instanceof TaskEvent) {
        TaskEvent other = (TaskEvent)o;
        // Only commonParams and action are compared without a null check, since create() requires
        // them; the other seven are compared so that null equals only null, and otherwise
        // String.equals decides.
        return this.commonParams.equals(other.getCommonParams())
           && this.action.equals(other.getAction())
           && (this.params == null ? other.getParams() == null : this.params.equals(other.getParams()))
           && (this.type == null ? other.getType() == null : this.type.equals(other.getType()))
           && (this.status == null ? other.getStatus() == null : this.status.equals(other.getStatus()))
           && (this.operationType == null ? other.getOperationType() == null : this.operationType.equals(other.getOperationType()))
           && (this.operationDirection == null ? other.getOperationDirection() == null : this.operationDirection.equals(other.getOperationDirection()))
           && (this.sessionId == null ? other.getSessionId() == null : this.sessionId.equals(other.getSessionId()))
           && (this.details == null ? other.getDetails() == null : this.details.equals(other.getDetails()));
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Example for the first step: with commonParams hashing to h, the running value starts as (h
     // XOR 1000003) * 1000003 XOR action.hashCode(). Each later field multiplies by 1000003 again
     // and XORs its hash, or 0 if the field is null; int overflow wraps silently, as Java defines.
     return (
        (
              (
                       (
                                 (
                                          (
                                                      (
                                                               ((this.commonParams.hashCode() ^ 1000003) * 1000003 ^ this.action.hashCode())
                                                                     * 1000003
                                                                  ^ (this.params == null ? 0 : this.params.hashCode())
                                                            )
                                                            * 1000003
                                                         ^ (this.type == null ? 0 : this.type.hashCode())
                                                   )
                                                   * 1000003
                                                ^ (this.status == null ? 0 : this.status.hashCode())
                                       )
                                       * 1000003
                                    ^ (this.operationType == null ? 0 : this.operationType.hashCode())
                              )
                              * 1000003
                           ^ (this.operationDirection == null ? 0 : this.operationDirection.hashCode())
                     )
                     * 1000003
                  ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())
            )
            * 1000003
         ^ (this.details == null ? 0 : this.details.hashCode())
   );
  }

  /**
   * Unset fields start as null, which is how create() detects a missing required field.
   */
  static final class TaskEventBuilderImpl extends TaskEventBuilder {
     private ClientEventBuilder commonParams;
     private String action;
     private String params;
     private String type;
     private String status;
     private String operationType;
     private String operationDirection;
     /**
      * Stays null unless setSessionId is called with a value; nothing in this builder generates
      * one.
      */
     private String sessionId;
     private String details;

     /**
      * Throws at once on null, so the error points at the caller rather than surfacing later in
      * create().
      */
     @Override
     public final TaskEventBuilder setCommonParams(ClientEventBuilder commonParams) {
        if (commonParams == null) {
           throw new NullPointerException("Null commonParams");
        } else {
           this.commonParams = commonParams;
           return this;
        }
     }

     @Override
     public final TaskEventBuilder setAction(String action) {
        if (action == null) {
           throw new NullPointerException("Null action");
        } else {
           this.action = action;
           return this;
        }
     }

     @Override
     public final TaskEventBuilder setParams(@Nullable String params) {
        this.params = params;
        return this;
     }

     /**
      * Like the other optional setters, this stores null as given; create() never checks type,
      * status, operationType or operationDirection.
      */
     @Override
     public final TaskEventBuilder setType(String type) {
        this.type = type;
        return this;
     }

     @Override
     public final TaskEventBuilder setStatus(String status) {
        this.status = status;
        return this;
     }

     @Override
     public final TaskEventBuilder setOperationType(String operationType) {
        this.operationType = operationType;
        return this;
     }

     @Override
     public final TaskEventBuilder setOperationDirection(String operationDirection) {
        this.operationDirection = operationDirection;
        return this;
     }

     @Override
     public final TaskEventBuilder setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
        return this;
     }

     /**
      * This is the last of the optional setters; each one returns this, so calls can be chained in
      * any order before create().
      */
     @Override
     public final TaskEventBuilder setDetails(@Nullable String details) {
        this.details = details;
        return this;
     }

     @Override
     final TaskEvent create() {
        // Example: a builder given only setAction("x") throws "Missing required properties:
        // commonParams", and one given nothing throws with " commonParams action". No optional
        // field is ever listed.
        String missing = "";
        if (this.commonParams == null) {
           missing = missing + " commonParams";
        }

        if (this.action == null) {
           missing = missing + " action";
        }

        if (!missing.isEmpty()) {
           throw new IllegalStateException("Missing required properties:" + missing);
        } else {
           // Each call builds a new value from the builder's current fields, so the builder can be
           // changed and reused afterwards without affecting earlier events.
           return new TaskEventValue(
              this.commonParams,
              this.action,
              this.params,
              this.type,
              this.status,
              this.operationType,
              this.operationDirection,
              this.sessionId,
              this.details,
              (byte)0
           );
        }
     }
  }
}
