/*
 * Supplies the executor from the config's settings; get() calls getExecutor() on each invocation
 * and throws NullPointerException if either settings or the executor is null.
 */
package com.kuaishou.android.vader.di;

import com.kuaishou.android.vader.VaderExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VaderExecutorProvider implements Factory<VaderExecutor> {
  private final ConfigHolder config;

  public VaderExecutorProvider(ConfigHolder config) {
    this.config = config;
  }

  @Override
  public VaderExecutor get() {
    return Preconditions.checkNotNull(config.settings.getExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
