/*
 * Implements PageEvent as an immutable record of a page's common parameters, name and identity,
 * plus six optional fields: params, details, actionType, status, pageType and a Long
 * createDuration. PageBuilderImpl gathers the fields and refuses null only for commonParams, name
 * and identity; create() fails when any of those three is unset. The builder also offers getName
 * and getIdentity, which read back a set value or throw. equals matches any PageEvent field by
 * field through its getters, treating two nulls as equal, and hashCode folds every field with the
 * 1000003 multiply-and-XOR scheme.
 */
package com.kwai.middleware.azeroth.logger;

import androidx.annotation.Nullable;

public final class PageValue extends PageEvent {
  private final ClientEventBuilder commonParams;
  private final String name;
  private final String identity;
  private final String params;
  private final String details;
  private final String actionType;
  private final String status;
  private final String pageType;
  /**
   * Boxed so that a duration that was not given stays null and is distinct from a duration of 0.
   */
  private final Long createDuration;

  /* synthetic */ PageValue(
     ClientEventBuilder commonParams,
     String name,
     String identity,
     String params,
     String details,
     String actionType,
     String status,
     String pageType,
     Long createDuration,
     byte ignored
  ) {
     this(commonParams, name, identity, params, details, actionType, status, pageType, createDuration);
  }

  private PageValue(
     ClientEventBuilder commonParams,
     String name,
     String identity,
     @Nullable String params,
     @Nullable String details,
     @Nullable String actionType,
     @Nullable String status,
     @Nullable String pageType,
     @Nullable Long createDuration
  ) {
     this.commonParams = commonParams;
     this.name = name;
     this.identity = identity;
     this.params = params;
     this.details = details;
     this.actionType = actionType;
     this.status = status;
     this.pageType = pageType;
     this.createDuration = createDuration;
  }

  @Override
  public final ClientEventBuilder getCommonParams() {
     return this.commonParams;
  }

  @Override
  public final String getName() {
     return this.name;
  }

  @Override
  public final String getIdentity() {
     return this.identity;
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
  @Nullable
  public final String getActionType() {
     return this.actionType;
  }

  @Override
  @Nullable
  public final String getStatus() {
     return this.status;
  }

  @Override
  @Nullable
  public final String getPageType() {
     return this.pageType;
  }

  @Override
  @Nullable
  public final Long getCreateDuration() {
     return this.createDuration;
  }

  @Override
  public final String toString() {
     // Prints null for optional fields that were never set.
     return "Page{commonParams="
        + this.commonParams
        + ", name="
        + this.name
        + ", identity="
        + this.identity
        + ", params="
        + this.params
        + ", details="
        + this.details
        + ", actionType="
        + this.actionType
        + ", status="
        + this.status
        + ", pageType="
        + this.pageType
        + ", createDuration="
        + this.createDuration
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
     if (o == this) {
        return true;
     } else if (o instanceof PageEvent) {
        PageEvent other = (PageEvent)o;
        // Required fields are compared directly, and each nullable field is compared so that null
        // matches only null. createDuration uses Long.equals, so 5L equals 5L even when the boxes
        // are different objects.
        return this.commonParams.equals(other.getCommonParams())
           && this.name.equals(other.getName())
           && this.identity.equals(other.getIdentity())
           && (this.params == null ? other.getParams() == null : this.params.equals(other.getParams()))
           && (this.details == null ? other.getDetails() == null : this.details.equals(other.getDetails()))
           && (this.actionType == null ? other.getActionType() == null : this.actionType.equals(other.getActionType()))
           && (this.status == null ? other.getStatus() == null : this.status.equals(other.getStatus()))
           && (this.pageType == null ? other.getPageType() == null : this.pageType.equals(other.getPageType()))
           && (this.createDuration == null ? other.getCreateDuration() == null : this.createDuration.equals(other.getCreateDuration()));
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Folds nine fields in declaration order; at each step the running value is multiplied by
     // 1000003 and XORed with the next field's hash, or with 0 for a null optional field.
     // Long.hashCode of createDuration is the XOR of its two 32-bit halves, so 5L contributes 5.
     return (
        (
              (
                       (
                                 (
                                          (
                                                      ((this.commonParams.hashCode() ^ 1000003) * 1000003 ^ this.name.hashCode()) * 1000003
                                                         ^ this.identity.hashCode()
                                                   )
                                                   * 1000003
                                                ^ (this.params == null ? 0 : this.params.hashCode())
                                       )
                                       * 1000003
                                    ^ (this.details == null ? 0 : this.details.hashCode())
                              )
                              * 1000003
                           ^ (this.actionType == null ? 0 : this.actionType.hashCode())
                     )
                     * 1000003
                  ^ (this.status == null ? 0 : this.status.hashCode())
            )
            * 1000003
         ^ (this.pageType == null ? 0 : this.pageType.hashCode())
   )
      * 1000003
      ^ (this.createDuration == null ? 0 : this.createDuration.hashCode());
  }

  /**
   * create() reads the current fields each time it is called, so one builder can produce several
   * values, each holding the fields as they were at that call.
   */
  public static final class PageBuilderImpl extends PageEventBuilder {
     /**
      * Unset fields stay null; commonParams, name and identity become non-null only through their
      * setters, which throw NullPointerException on null.
      */
     private ClientEventBuilder commonParams;
     private String name;
     private String identity;
     private String params;
     private String details;
     private String actionType;
     private String status;
     private String pageType;
     private Long createDuration;

     @Override
     public final PageEventBuilder setCommonParams(ClientEventBuilder commonParams) {
        if (commonParams == null) {
           throw new NullPointerException("Null commonParams");
        } else {
           this.commonParams = commonParams;
           return this;
        }
     }

     @Override
     public final PageEventBuilder setName(String name) {
        if (name == null) {
           throw new NullPointerException("Null name");
        } else {
           this.name = name;
           return this;
        }
     }

     /**
      * Reads back the name while the builder is in use; unlike the field, it throws
      * IllegalStateException rather than returning null when setName was never called.
      */
     @Override
     final String getName() {
        if (this.name == null) {
           throw new IllegalStateException("Property \"name\" has not been set");
        } else {
           return this.name;
        }
     }

     @Override
     public final PageEventBuilder setIdentity(String identity) {
        if (identity == null) {
           throw new NullPointerException("Null identity");
        } else {
           this.identity = identity;
           return this;
        }
     }

     /**
      * Same contract as getName: it returns the identity or throws IllegalStateException, and
      * never returns null.
      */
     @Override
     final String getIdentity() {
        if (this.identity == null) {
           throw new IllegalStateException("Property \"identity\" has not been set");
        } else {
           return this.identity;
        }
     }

     /**
      * The optional setters from here to setCreateDuration accept null, which clears any value set
      * before.
      */
     @Override
     public final PageEventBuilder setParams(@Nullable String params) {
        this.params = params;
        return this;
     }

     @Override
     public final PageEventBuilder setDetails(@Nullable String details) {
        this.details = details;
        return this;
     }

     @Override
     public final PageEventBuilder setActionType(@Nullable String actionType) {
        this.actionType = actionType;
        return this;
     }

     @Override
     public final PageEventBuilder setStatus(@Nullable String status) {
        this.status = status;
        return this;
     }

     @Override
     public final PageEventBuilder setPageType(@Nullable String pageType) {
        this.pageType = pageType;
        return this;
     }

     /**
      * A null duration is stored as null and is not converted to 0.
      */
     @Override
     public final PageEventBuilder setCreateDuration(@Nullable Long createDuration) {
        this.createDuration = createDuration;
        return this;
     }

     @Override
     final PageEvent create() {
        // Example: setting commonParams and name but not identity yields "Missing required
        // properties: identity"; with none of the three set, the message lists " commonParams name
        // identity". The six optional fields never appear in this list.
        String missing = "";
        if (this.commonParams == null) {
           missing = missing + " commonParams";
        }

        if (this.name == null) {
           missing = missing + " name";
        }

        if (this.identity == null) {
           missing = missing + " identity";
        }

        if (!missing.isEmpty()) {
           throw new IllegalStateException("Missing required properties:" + missing);
        } else {
           // Passes the nine fields in constructor order; swapping two String arguments would
           // compile yet store the values in the wrong slots.
           return new PageValue(
              this.commonParams,
              this.name,
              this.identity,
              this.params,
              this.details,
              this.actionType,
              this.status,
              this.pageType,
              this.createDuration,
              (byte)0
           );
        }
     }
  }
}
