/*
 * Freezes a page's name, params, details, status and page type from a Builder, whose build
 * requires a non-empty name. Params can be given as JSON text or as a Bundle converted through
 * BundleParser. Whichever params overload is called last wins.
 */
package com.kwai.kanas.interfaces;

import android.os.Bundle;

import com.kwai.kanas.d.BundleParser;

/**
 * A page the user is on: its name, params (JSON text) and details (such as the refer or URL).
 */
public final class Page {
  private final String name;
  private final String params;
  private final String details;
  /**
   * status and pageType stay 0 unless they are set on the builder.
   */
  private final int status;
  private final int pageType;

  private Page(Builder b) {
    name = b.name;
    params = b.params;
    details = b.details;
    status = b.status;
    pageType = b.pageType;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String name() {
    return name;
  }

  public String params() {
    return params;
  }

  public String details() {
    return details;
  }

  public static final class Builder {
    private String name;
    private String params;
    private String details;
    private int status;
    private int pageType;

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /** The Bundle is stored as JSON text. */
    public Builder params(Bundle params) {
      // A null Bundle gives null params here, replacing any earlier value.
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

    public Builder pageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    /**
     * Throws IllegalArgumentException for a null or empty name, e.g. name("") then build(). Other
     * fields are not checked.
     */
    public Page build() {
      if (name == null || name.isEmpty()) {
        throw new IllegalArgumentException("page name cannot be empty");
      }
      return new Page(this);
    }
  }
}
