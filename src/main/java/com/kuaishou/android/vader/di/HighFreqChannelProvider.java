/*
 * Builds the high-frequency LogChannel from the shared Context, the executor and high-frequency
 * capacity taken from the config, the shared record store and uploader, and a time value of 5
 * seconds. Each get() constructs a new channel, so a single shared channel per component depends
 * on the DoubleCheck wrapper the component applies.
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

public final class HighFreqChannelProvider implements Factory<LogChannel> {
  private final ConfigHolder config;

  private final Provider<Context> contextProvider;

  private final Provider<LogRecordStore> recordStoreProvider;

  private final Provider<LogRecordUploader> uploaderProvider;

  public HighFreqChannelProvider(ConfigHolder config, Provider<Context> contextProvider,
      Provider<LogRecordStore> recordStoreProvider, Provider<LogRecordUploader> uploaderProvider) {
    this.config = config;
    this.contextProvider = contextProvider;
    this.recordStoreProvider = recordStoreProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public LogChannel get() {
    // TimeUnit.SECONDS.toMillis(5) gives 5000 milliseconds. config.settings is read at call time,
    // so a null settings object throws NullPointerException here, before the null check below
    // runs.
    LogChannel channel = new LogChannel(contextProvider.get(), Channel.HIGH_FREQ,
        this.config.settings.getExecutor(), this.config.settings.getHighFreqCapacity(),
        recordStoreProvider.get(), uploaderProvider.get(),
        TimeUnit.SECONDS.toMillis(5)
    );
    return Preconditions.checkNotNull(channel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
