/*
 * Holds one task event built through its Builder. Each builder setter stores one field and returns
 * the builder for chaining. build() checks the action and then copies every field into a new Task
 * that cannot be changed. A field never set stays null, or 0 for the ints.
 */
package com.kwai.kanas.interfaces;

import android.os.Bundle;

import com.kwai.kanas.d.BundleParser;

/**
 * A user task event (a click, a share, ...): its action name, task type, operation type, params
 * and details.
 */
public final class Task {
  private final String action;
  private final int type;
  private final int operationType;
  private final String params;
  private final String details;
  private final int status;
  private final String sessionId;

  /**
   * Copies each builder field once, so changing the builder after build() leaves this task as it
   * was.
   */
  private Task(Builder b) {
    action = b.action;
    type = b.type;
    operationType = b.operationType;
    params = b.params;
    details = b.details;
    status = b.status;
    sessionId = b.sessionId;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String action() {
    return action;
  }

  public int type() {
    return type;
  }

  public int operationType() {
    return operationType;
  }

  public String params() {
    return params;
  }

  public String details() {
    return details;
  }

  public static final class Builder {
    private String action;
    private int type;
    private int operationType;
    private String params;
    private String details;
    private int status;
    private String sessionId;

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Builder operationType(int operationType) {
      this.operationType = operationType;
      return this;
    }

    /** The Bundle is stored as JSON text. */
    public Builder params(Bundle params) {
      // Both params overloads write the same field, so whichever one is called last decides the
      // stored text.
      this.params = BundleParser.parse(params);
      return this;
    }

    /** Params already given as JSON text. */
    public Builder params(String params) {
      this.params = params;
      return this;
    }

    public Builder details(String details) {
      this.details = details;
      return this;
    }

    public Builder status(int status) {
      this.status = status;
      return this;
    }

    public Builder sessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public Task build() {
      // A null or empty action is rejected: Task.builder().type(1).build() throws because no
      // action was set. Every other field may be left unset.
      if (action == null || action.isEmpty()) {
        throw new IllegalArgumentException("task action cannot be empty");
      }
      return new Task(this);
    }
  }
}
