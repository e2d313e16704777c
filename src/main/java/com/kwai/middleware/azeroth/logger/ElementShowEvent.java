package com.kwai.middleware.azeroth.logger;

import androidx.annotation.Nullable;

/**
 * An element shown on screen, logged by a middleware SDK under its common params.
 */
public abstract class ElementShowEvent {
  public abstract static class ElementShowEventBuilder {
    public abstract ElementShowEventBuilder setCommonParams(ClientEventBuilder commonParams);

    public abstract ElementShowEventBuilder setAction(String action);

    public abstract ElementShowEventBuilder setParams(@Nullable String params);

    public abstract ElementShowEventBuilder setDetails(@Nullable String details);

    abstract ElementShowEvent create();

    /** The event; create() rejects a missing common params or action. */
    public final ElementShowEvent build() {
      return create();
    }
  }

  public abstract ClientEventBuilder getCommonParams();

  public abstract String getAction();

  @Nullable
  public abstract String getParams();

  @Nullable
  public abstract String getDetails();
}
