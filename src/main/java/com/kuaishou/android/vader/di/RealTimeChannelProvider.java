/*
 * Builds the real-time LogChannel from the shared Context, the executor and real-time capacity
 * taken from the config, the shared record store and uploader, and a time value of 100
 * milliseconds. Each get() constructs a new channel, so a single shared channel per component
 * depends on the component's DoubleCheck wrapper.
 */
package com.kuaishou.android.vader.di;

import android.content.Context;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.channel.LogChannel;
import com.kuaishou.android.vader.persistent.LogRecordStore;
import com.kuaishou.android.vader.upload.LogRecordUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class RealTimeChannelProvider implements Factory<LogChannel> {
  private final ConfigHolder config;

  private final Provider<Context> contextProvider;

  private final Provider<LogRecordStore> recordStoreProvider;

  private final Provider<LogRecordUploader> uploaderProvider;

  public RealTimeChannelProvider(ConfigHolder config, Provider<Context> contextProvider,
      Provider<LogRecordStore> recordStoreProvider, Provider<LogRecordUploader> uploaderProvider) {
    this.config = config;
    this.contextProvider = contextProvider;
    this.recordStoreProvider = recordStoreProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public LogChannel get() {
    // MILLISECONDS.toMillis(100) converts to the same unit, so the value stays 100, the smallest
    // of the three channel values (100, 5000 and 120000). A null config.settings throws
    // NullPointerException here, before the null check runs.
    LogChannel channel = new LogChannel(contextProvider.get(), Channel.REAL_TIME,
        this.config.settings.getExecutor(), this.config.settings.getRealTimeCapacity(),
        recordStoreProvider.get(), uploaderProvider.get(),
        TimeUnit.MILLISECONDS.toMillis(100)
    );


    return Preconditions.checkNotNull(channel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
