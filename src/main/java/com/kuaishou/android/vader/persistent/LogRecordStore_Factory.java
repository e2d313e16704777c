/*
 * Builds a new LogRecordStore on each get, taking the executor and database from their providers
 * at that moment.
 */
package com.kuaishou.android.vader.persistent;

import com.kuaishou.android.vader.VaderExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of LogRecordStore. */
public final class LogRecordStore_Factory implements Factory<LogRecordStore> {
  private final Provider<VaderExecutor> executorProvider;
  private final Provider<LogRecordDatabase> databaseProvider;

  public LogRecordStore_Factory(Provider<VaderExecutor> executorProvider,
      Provider<LogRecordDatabase> databaseProvider) {
    this.executorProvider = executorProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LogRecordStore get() {
    // Argument order follows the LogRecordStore constructor: executor first, then database.
    return new LogRecordStore(executorProvider.get(), databaseProvider.get());
  }
}
