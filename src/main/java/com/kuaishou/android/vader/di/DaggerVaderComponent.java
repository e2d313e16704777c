/*
 * Assembles the logging service's object graph from a context holder and a configuration holder.
 * The Builder collects both, rejects null in its setters and refuses to build if either was never
 * set. The private constructor then wires every provider, each wrapped by DoubleCheck so that it
 * yields one shared instance per component. getService() reads the memoized service provider, so
 * repeated calls return the same VaderService.
 */
package com.kuaishou.android.vader.di;

import android.content.Context;

import com.kuaishou.android.vader.VaderExecutor;
import com.kuaishou.android.vader.channel.LogChannel;
import com.kuaishou.android.vader.config.VaderConfig;
import com.kuaishou.android.vader.persistent.LogRecordDatabase;
import com.kuaishou.android.vader.persistent.LogRecordStore;
import com.kuaishou.android.vader.persistent.LogRecordStore_Factory;
import com.kuaishou.android.vader.service.VaderService;
import com.kuaishou.android.vader.service.VaderService_Factory;
import com.kuaishou.android.vader.upload.LogRecordUploader;
import com.kuaishou.android.vader.upload.LogRecordUploader_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVaderComponent implements VaderComponent {

  public static final class Builder {
    public ConfigHolder configHolder;
    public ContextModule contextModule;

    // The byte parameter only selects this public constructor.
    public Builder(byte marker) {
      this();
    }

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a bad argument fails here instead of at
     * build().
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder configHolder(ConfigHolder configHolder) {
      this.configHolder = Preconditions.checkNotNull(configHolder);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if contextModule or configHolder was
     * never supplied, so the constructor never receives a null holder.
     */
    public VaderComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(configHolder, ConfigHolder.class);
      return new DaggerVaderComponent(contextModule, configHolder);
    }
  }

  /**
   * Returns a fresh Builder, on which both contextModule and configHolder must be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  private Provider<Context> contextProvider;

  private Provider<VaderConfig> configProvider;

  private Provider<VaderExecutor> vaderExecutorProvider;

  private Provider<String> channelNameProvider;

  private Provider<LogRecordDatabase> provideInstanceProvider;

  private Provider<LogRecordStore> vaderRecordStoreProvider;

  private Provider<LogRecordUploader> vaderUploaderProvider;

  private Provider<LogChannel> highFreqChannelProvider;

  private Provider<LogChannel> normalChannelProvider;

  private Provider<LogChannel> realTimeChannelProvider;

  private Provider<VaderService> defaultVaderServiceProvider;

  // The byte parameter only selects this public constructor.
  public DaggerVaderComponent(ContextModule contextModule, ConfigHolder configHolder, byte marker) {
    this(contextModule, configHolder);
  }

  /**
   * The order of assignments matters, because each factory captures the Provider fields it is
   * given at construction. For example, contextProvider is assigned before the database provider
   * receives it, and reordering would hand a null Provider to that factory.
   */
  private DaggerVaderComponent(ContextModule contextModule, ConfigHolder configHolder) {
    this.configProvider = DoubleCheck.provider(new ConfigProvider(configHolder));
    this.vaderExecutorProvider = DoubleCheck.provider(new VaderExecutorProvider(configHolder));
    this.contextProvider = DoubleCheck.provider(new ContextProvider(contextModule));
    // The database depends on the context and on the database name in the config, and because it
    // is memoized, the store and the uploader share one Room database instance.
    this.provideInstanceProvider = DoubleCheck.provider(new LogRecordDatabaseProvider(configHolder, contextProvider));
    this.vaderRecordStoreProvider = DoubleCheck.provider(new LogRecordStore_Factory(vaderExecutorProvider, provideInstanceProvider));
    this.vaderUploaderProvider = DoubleCheck.provider(new LogRecordUploader_Factory(contextProvider, provideInstanceProvider, vaderExecutorProvider));
    // All three channel providers receive the same memoized store and uploader, so every channel
    // writes to one store and feeds one uploader. The channels differ only in channel type,
    // capacity and the time value passed to LogChannel.
    this.realTimeChannelProvider = DoubleCheck.provider(new RealTimeChannelProvider(configHolder, contextProvider, vaderRecordStoreProvider, vaderUploaderProvider));
    this.highFreqChannelProvider = DoubleCheck.provider(new HighFreqChannelProvider(configHolder, contextProvider, vaderRecordStoreProvider, vaderUploaderProvider));
    this.normalChannelProvider = DoubleCheck.provider(new NormalChannelProvider(configHolder, contextProvider, vaderRecordStoreProvider, vaderUploaderProvider));
    this.channelNameProvider = DoubleCheck.provider(new ChannelNameProvider(configHolder));
    // The three channel providers are passed in the order real-time, high-frequency, normal.
    // Because all three have the type Provider<LogChannel>, this order must match the factory's
    // parameter order, and the compiler cannot catch a swap.
    this.defaultVaderServiceProvider = DoubleCheck.provider(new VaderService_Factory(configProvider, vaderRecordStoreProvider, vaderUploaderProvider, realTimeChannelProvider, highFreqChannelProvider, normalChannelProvider, channelNameProvider));
  }

  @Override
  public VaderService getService() {
    // Every call returns the same VaderService, because its provider is memoized.
    return defaultVaderServiceProvider.get();
  }

}
