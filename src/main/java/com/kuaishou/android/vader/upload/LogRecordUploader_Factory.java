/*
 * Dagger factory that builds a new LogRecordUploader on each get from the current context,
 * database and executor providers.
 */
package com.kuaishou.android.vader.upload;

import android.content.Context;

import com.kuaishou.android.vader.VaderExecutor;
import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of LogRecordUploader. */
public final class LogRecordUploader_Factory implements Factory<LogRecordUploader> {
  private final Provider<Context> contextProvider;
  private final Provider<LogRecordDatabase> databaseProvider;
  private final Provider<VaderExecutor> executorProvider;

  public LogRecordUploader_Factory(Provider<Context> contextProvider,
      Provider<LogRecordDatabase> databaseProvider, Provider<VaderExecutor> executorProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LogRecordUploader get() {
    // No uploader is set here; until setUploader is called, every upload returns null.
    return new LogRecordUploader(contextProvider.get(), databaseProvider.get(),
        executorProvider.get());
  }
}
