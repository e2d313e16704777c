/*
 * Keeps log records in one SQLite table. Each row holds the record's protobuf bytes, its timestamp
 * and an upload status, where 0 means waiting for upload. insertRecord adds rows, and queryRecords
 * reads waiting rows back, lowest id first, filling in recordId from the row id. updateStatus,
 * restoreRecord and deleteRecords then find rows by that id. Table and column names come from the
 * LogRecordDao constants, so both refer to the same table.
 */
package com.kwai.kanas.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.db.greendao.LogRecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the log records KanasService receives: each row keeps the serialized record,
 * its timestamp and its upload status.
 */
public class LogDatabase extends SQLiteOpenHelper implements LogRecordStore {

  private static final String TABLE = LogRecordDao.TABLENAME;
  private static final String ID = LogRecordDao.Properties.Id.columnName;
  private static final String TIMESTAMP = LogRecordDao.Properties.Timestamp.columnName;
  private static final String STATUS = LogRecordDao.Properties.Status.columnName;
  private static final String CONTENT = LogRecordDao.Properties.Content.columnName;

  public LogDatabase(Context context, String name) {
    // Opens the named database at schema version 1 with the default cursor factory.
    super(context, name, null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // IF NOT EXISTS lets creation pass when the table already exists. AUTOINCREMENT keeps ids
    // rising, so ordering by id follows insertion order.
    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + TIMESTAMP + " INTEGER NOT NULL, " + STATUS + " INTEGER NOT NULL, " + CONTENT + " BLOB)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public boolean isOpen() {
    return getWritableDatabase().isOpen();
  }

  public void execSql(String sql) {
    getWritableDatabase().execSQL(sql);
  }

  /** Stores the record with the given status; returns its row id, or -1 when the insert failed. */
  public long insertRecord(StickerResultOuterClass.LogRecord record, int status) {
    ContentValues values = new ContentValues();
    values.put(TIMESTAMP, record.timestamp);
    values.put(STATUS, status);
    // The whole record is stored as protobuf bytes, and its timestamp is also copied into its own
    // column.
    values.put(CONTENT, MessageNano.toByteArray(record));
    return getWritableDatabase().insert(TABLE, null, values);
  }

  @Override
  public void updateStatus(StickerResultOuterClass.LogRecord[] records, int status) {
    SQLiteDatabase db = getWritableDatabase();
    // One transaction covers the whole batch, so either every status update commits or, if one
    // throws, none does.
    db.beginTransaction();
    try {
      for (StickerResultOuterClass.LogRecord record : records) {
        setStatus(db, record.recordId, status);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public StickerResultOuterClass.LogRecord[] queryRecords(int limit) {
    List<StickerResultOuterClass.LogRecord> records = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().query(TABLE, new String[] {ID, CONTENT},
        STATUS + " = ?", new String[] {"0"}, null, null, ID, String.valueOf(limit))) {
      while (cursor.moveToNext()) {
        try {
          StickerResultOuterClass.LogRecord record =
              MessageNano.mergeFrom(new StickerResultOuterClass.LogRecord(), cursor.getBlob(1));
          // The row id is set on the parsed record so that later updates and deletes by recordId
          // reach this row.
          record.recordId = cursor.getLong(0);
          records.add(record);
        } catch (InvalidProtocolBufferNanoException e) {
          // An unreadable row can never be uploaded, so it is dropped.
          getWritableDatabase().delete(TABLE, ID + " = ?", new String[] {String.valueOf(cursor.getLong(0))});
        }
      }
    }
    return records.toArray(new StickerResultOuterClass.LogRecord[0]);
  }

  @Override
  public void restoreRecord(long recordId) {
    setStatus(getWritableDatabase(), recordId, 0);
  }

  @Override
  public void deleteRecords(StickerResultOuterClass.LogRecord[] records) {
    SQLiteDatabase db = getWritableDatabase();
    // One transaction for the batch, so a failing delete leaves every row of the batch in place.
    db.beginTransaction();
    try {
      for (StickerResultOuterClass.LogRecord record : records) {
        db.delete(TABLE, ID + " = ?", new String[] {String.valueOf(record.recordId)});
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Changes only the status column, and nothing at all when no row has this id.
   */
  private static void setStatus(SQLiteDatabase db, long recordId, int status) {
    ContentValues values = new ContentValues();
    values.put(STATUS, status);
    db.update(TABLE, values, ID + " = ?", new String[] {String.valueOf(recordId)});
  }
}
