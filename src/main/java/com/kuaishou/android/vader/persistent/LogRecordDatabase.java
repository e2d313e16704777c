package com.kuaishou.android.vader.persistent;

import androidx.room.RoomDatabase;

/** Vader's database: one table of log records, read and written by LogRecordStore. */
public abstract class LogRecordDatabase extends RoomDatabase {
  static final String TABLE = "LogRecord";
}
