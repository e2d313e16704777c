package com.kwai.middleware.azeroth.logger;

import androidx.annotation.Nullable;

/**
 * A page a middleware SDK shows (its name and identity), with how it was entered and how long it
 * took to create.
 */
public abstract class PageEvent {
  public abstract static class PageEventBuilder {
    public abstract PageEventBuilder setCommonParams(ClientEventBuilder commonParams);

    public abstract PageEventBuilder setName(String name);

    abstract String getName();

    public abstract PageEventBuilder setIdentity(String identity);

    abstract String getIdentity();

    public abstract PageEventBuilder setParams(@Nullable String params);

    public abstract PageEventBuilder setDetails(@Nullable String details);

    public abstract PageEventBuilder setActionType(@Nullable String actionType);

    public abstract PageEventBuilder setStatus(@Nullable String status);

    public abstract PageEventBuilder setPageType(@Nullable String pageType);

    public abstract PageEventBuilder setCreateDuration(@Nullable Long createDuration);

    abstract PageEvent create();

    /** The event; create() rejects a missing common params, name or identity. */
    public final PageEvent build() {
      return create();
    }
  }

  public abstract ClientEventBuilder getCommonParams();

  public abstract String getName();

  public abstract String getIdentity();

  @Nullable
  public abstract String getParams();

  @Nullable
  public abstract String getDetails();

  @Nullable
  public abstract String getActionType();

  @Nullable
  public abstract String getStatus();

  @Nullable
  public abstract String getPageType();

  @Nullable
  public abstract Long getCreateDuration();
}
