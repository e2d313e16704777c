/*
 * Builds the normal-priority LogChannel from the shared Context, the executor and normal capacity
 * taken from the config, the shared record store and uploader, and a time value of two minutes.
 * Each get() constructs a new channel, so a single shared channel per component depends on the
 * component's DoubleCheck wrapper.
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

public final class NormalChannelProvider implements Factory<LogChannel> {
    private final ConfigHolder config;

    private final Provider<Context> contextProvider;

    private final Provider<LogRecordStore> recordStoreProvider;

    private final Provider<LogRecordUploader> uploaderProvider;

    public NormalChannelProvider(ConfigHolder config, Provider<Context> contextProvider,
                                 Provider<LogRecordStore> recordStoreProvider, Provider<LogRecordUploader> uploaderProvider) {
        this.config = config;
        this.contextProvider = contextProvider;
        this.recordStoreProvider = recordStoreProvider;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public LogChannel get() {
        // TimeUnit.MINUTES.toMillis(2) gives 2 × 60 × 1000 = 120000 milliseconds, the largest of
        // the three channel values (5000 for high-frequency and 100 for real-time). A null
        // config.settings throws NullPointerException here, before the null check below runs.
        LogChannel channel = new LogChannel(contextProvider.get(), Channel.NORMAL,
                this.config.settings.getExecutor(), this.config.settings.getNormalCapacity(),
                recordStoreProvider.get(), uploaderProvider.get(),
                TimeUnit.MINUTES.toMillis(2)
        );
        return Preconditions.checkNotNull(channel, "Cannot return null from a non-@Nullable @Provides method");
    }
}
