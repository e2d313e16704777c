/*
 * Supplies Room with an open helper that creates the single LogRecord table on first open, at
 * schema version 1. It also gives the invalidation tracker and table clearing for that table.
 */
package com.kuaishou.android.vader.persistent;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room.databaseBuilder looks up by name (Room's code generator writes it; the
 * build runs no annotation processor): opens the database and creates the record table.
 */
public final class LogRecordDatabase_Impl extends LogRecordDatabase {

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Column names and order match what LogRecordStore inserts and selects. seqId uses
        // AUTOINCREMENT, so SQLite never hands out an id again after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`seqId` INTEGER PRIMARY KEY"
            + " AUTOINCREMENT NOT NULL, `channelType` INTEGER NOT NULL, `channelSeqId` INTEGER NOT"
            + " NULL, `customType` TEXT, `customSeqId` INTEGER NOT NULL, `clientTimestamp` INTEGER"
            + " NOT NULL, `payload` BLOB)");
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLE);
  }

  @Override
  public void clearAllTables() {
    // Removes every row but keeps the table, so later inserts need no onCreate.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + TABLE + "`");
  }
}
