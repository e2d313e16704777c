/*
 * Dagger factory that builds a new VaderService on each get, taking every dependency fresh from
 * its provider. The service constructor installs the config's uploader, so each get also sets it
 * on the LogRecordUploader it receives.
 */
package com.kuaishou.android.vader.service;

import com.kuaishou.android.vader.channel.LogChannel;
import com.kuaishou.android.vader.config.VaderConfig;
import com.kuaishou.android.vader.persistent.LogRecordStore;
import com.kuaishou.android.vader.upload.LogRecordUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of VaderService. */
public final class VaderService_Factory implements Factory<VaderService> {
  private final Provider<VaderConfig> configProvider;
  private final Provider<LogRecordStore> storeProvider;
  private final Provider<LogRecordUploader> uploaderProvider;
  private final Provider<LogChannel> realTimeProvider;
  private final Provider<LogChannel> highFreqProvider;
  private final Provider<LogChannel> normalProvider;
  private final Provider<String> channelNameProvider;

  /**
   * The three LogChannel providers share one type, so only their position tells realTime, highFreq
   * and normal apart. Swapping two still compiles but files logs under the wrong channel.
   */
  public VaderService_Factory(Provider<VaderConfig> configProvider,
      Provider<LogRecordStore> storeProvider, Provider<LogRecordUploader> uploaderProvider,
      Provider<LogChannel> realTimeProvider, Provider<LogChannel> highFreqProvider,
      Provider<LogChannel> normalProvider, Provider<String> channelNameProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.uploaderProvider = uploaderProvider;
    this.realTimeProvider = realTimeProvider;
    this.highFreqProvider = highFreqProvider;
    this.normalProvider = normalProvider;
    this.channelNameProvider = channelNameProvider;
  }

  @Override
  public VaderService get() {
    // Arguments go in the order of the VaderService constructor.
    return new VaderService(configProvider.get(), storeProvider.get(), uploaderProvider.get(),
        realTimeProvider.get(), highFreqProvider.get(), normalProvider.get(),
        channelNameProvider.get());
  }
}
