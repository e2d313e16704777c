/*
 * Supplies the channel name kept in a ConfigHolder to the component's object graph, and throws
 * NullPointerException with the given message if that name is null.
 */
package com.kuaishou.android.vader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelNameProvider implements Factory<String> {

  private final ConfigHolder config;

  public ChannelNameProvider(ConfigHolder config) {
    this.config = config;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(config.channelName, "Cannot return null from a non-@Nullable @Provides method");
  }
}
