/*
 * Implements ElementShowEvent as an immutable record of common parameters, a required action, and
 * optional params and details strings, plus its builder. The required setters reject null, while
 * the optional ones store whatever they are given. create() fails only when commonParams or action
 * is unset. equals and hashCode treat a null optional field as a value of its own: two nulls
 * match, and null hashes as 0.
 */
package com.kwai.middleware.azeroth.logger;

import androidx.annotation.Nullable;

public final class ElementShowEventValue extends ElementShowEvent {
  private final ClientEventBuilder commonParams;
  private final String action;
  private final String params;
  private final String details;

  /* synthetic */ ElementShowEventValue(ClientEventBuilder commonParams, String action, String params, String details, byte ignored) {
     this(commonParams, action, params, details);
  }

  /**
   * commonParams and action are non-null by the time this runs, because create() checks them and
   * their setters refuse null; params and details may be null.
   */
  private ElementShowEventValue(ClientEventBuilder commonParams, String action, @Nullable String params, @Nullable String details) {
     this.commonParams = commonParams;
     this.action = action;
     this.params = params;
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
  public final String getDetails() {
     return this.details;
  }

  @Override
  public final String toString() {
     return "ElementShowEvent{commonParams="
        + this.commonParams
        + ", action="
        + this.action
        + ", params="
        + this.params
        + ", details="
        + this.details
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
     if (o == this) {
        return true;
     } else if (o instanceof ElementShowEvent) {
        ElementShowEvent other = (ElementShowEvent)o;
        // Each optional field is compared so that null equals only null; otherwise String.equals
        // decides.
        return this.commonParams.equals(other.getCommonParams())
           && this.action.equals(other.getAction())
           && (this.params == null ? other.getParams() == null : this.params.equals(other.getParams()))
           && (this.details == null ? other.getDetails() == null : this.details.equals(other.getDetails()));
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Uses the same 1000003 multiply-and-XOR fold over commonParams, action, params and details
     // in that order, with 0 used for a null optional field.
     return (
           ((this.commonParams.hashCode() ^ 1000003) * 1000003 ^ this.action.hashCode()) * 1000003 ^ (this.params == null ? 0 : this.params.hashCode())
        )
           * 1000003
        ^ (this.details == null ? 0 : this.details.hashCode());
  }

  public static final class ElementShowEventBuilderImpl extends ElementShowEventBuilder {
     private ClientEventBuilder commonParams;
     private String action;
     private String params;
     private String details;

     @Override
     public final ElementShowEventBuilder setCommonParams(ClientEventBuilder commonParams) {
        if (commonParams == null) {
           throw new NullPointerException("Null commonParams");
        } else {
           this.commonParams = commonParams;
           return this;
        }
     }

     @Override
     public final ElementShowEventBuilder setAction(String action) {
        if (action == null) {
           throw new NullPointerException("Null action");
        } else {
           this.action = action;
           return this;
        }
     }

     @Override
     public final ElementShowEventBuilder setParams(@Nullable String params) {
        // Accepts null, which also clears a value set earlier.
        this.params = params;
        return this;
     }

     @Override
     public final ElementShowEventBuilder setDetails(@Nullable String details) {
        // Like setParams, this accepts null and clears a previous details value.
        this.details = details;
        return this;
     }

     @Override
     final ElementShowEvent create() {
        // Example: a builder given only setParams("x") throws "Missing required properties:
        // commonParams action"; params and details are never reported as missing.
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
           return new ElementShowEventValue(this.commonParams, this.action, this.params, this.details, (byte)0);
        }
     }
  }
}
