/*
 * Exposes the Context stored in a ContextModule as a Factory; get() reads the module's field on
 * each call and throws NullPointerException if it is null.
 */
package com.kuaishou.android.vader.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final ContextModule module;

  public ContextProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.context, "Cannot return null from a non-@Nullable @Provides method");
  }
}
