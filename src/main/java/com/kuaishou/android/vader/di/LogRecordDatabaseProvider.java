/*
 * Opens the Room-backed LogRecordDatabase for the shared Context, under the database name read
 * from the config's settings.
 */
package com.kuaishou.android.vader.di;

import android.content.Context;

import androidx.room.Room;

import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogRecordDatabaseProvider implements Factory<LogRecordDatabase> {
  private final ConfigHolder config;

  private final Provider<Context> contextProvider;

  public LogRecordDatabaseProvider(ConfigHolder config,
      Provider<Context> contextProvider) {
    this.config = config;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogRecordDatabase get() {

    // Each call builds a new database object, and only the component's DoubleCheck wrapper limits
    // it to one instance. A null settings object throws NullPointerException before Room is
    // reached.
    LogRecordDatabase db = Room.databaseBuilder(contextProvider.get(), LogRecordDatabase.class, this.config.settings.getDatabaseName()).build();
    return Preconditions.checkNotNull(db, "Cannot return null from a non-@Nullable @Provides method");
  }
}
