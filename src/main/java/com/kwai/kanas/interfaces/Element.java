/*
 * Describes one on-page element as an immutable object made through its Builder. The builder's
 * commonParams starts as a freshly built CommonParams with that class's defaults, so it stays
 * non-null unless the caller passes null. build checks only the action.
 */
package com.kwai.kanas.interfaces;

/**
 * An element shown on a page: its action name, params (JSON text) and common params.
 */
public final class Element {
  private final String action;
  private final String params;
  private final CommonParams commonParams;
  private final String details;

  private Element(Builder b) {
    action = b.action;
    params = b.params;
    commonParams = b.commonParams;
    details = b.details;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String action() {
    return action;
  }

  public String params() {
    return params;
  }

  public CommonParams commonParams() {
    return commonParams;
  }

  public static final class Builder {
    private String action;
    private String params;
    private CommonParams commonParams = CommonParams.builder().build();
    private String details;

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    public Builder params(String params) {
      this.params = params;
      return this;
    }

    public Builder commonParams(CommonParams commonParams) {
      this.commonParams = commonParams;
      return this;
    }

    public Builder details(String details) {
      this.details = details;
      return this;
    }

    /**
     * Throws IllegalArgumentException when action is null or empty, e.g. action("") then build().
     * params, details and commonParams are not checked.
     */
    public Element build() {
      if (action == null || action.isEmpty()) {
        throw new IllegalArgumentException("element action cannot be empty");
      }
      return new Element(this);
    }
  }
}
