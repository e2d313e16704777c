/*
 * Reads and writes log rows through Room's writable database, which db() fetches again for each
 * call. add inserts one row, query reads a channel's oldest rows in seqId order, and delete
 * removes rows by seqId. Failures go to the executor and end up as -1, a shorter or empty list, or
 * a partial delete rather than being thrown.
 */
package com.kuaishou.android.vader.persistent;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.ChannelConverter;
import com.kuaishou.android.vader.VaderExecutor;

import java.util.ArrayList;
import java.util.List;

/** Keeps log records in the database until they are uploaded; errors go to the executor. */
public final class LogRecordStore {
  private final VaderExecutor executor;
  private final LogRecordDatabase database;

  public LogRecordStore(VaderExecutor executor, LogRecordDatabase database) {
    this.executor = executor;
    this.database = database;
  }

  private SupportSQLiteDatabase db() {
    return database.getOpenHelper().getWritableDatabase();
  }

  /** Stores the record and returns its sequence id, or -1 when it could not be stored. */
  public long add(Channel channel, int channelSeqId, String customType, int customSeqId,
      byte[] payload) {
    try {
      ContentValues values = new ContentValues();
      values.put("channelType", ChannelConverter.toValue(channel));
      values.put("channelSeqId", channelSeqId);
      values.put("customType", customType);
      values.put("customSeqId", customSeqId);
      values.put("clientTimestamp", System.currentTimeMillis());
      values.put("payload", payload);
      // The row id that insert returns is the seqId, because an INTEGER PRIMARY KEY column stands
      // for the row id; insert itself returns -1 when it fails.
      return db().insert(LogRecordDatabase.TABLE, SQLiteDatabase.CONFLICT_NONE, values);
    } catch (Exception e) {
      executor.handleException(e);
      return -1;
    }
  }

  /** The oldest records of the channel, at most limit. */
  public List<LogRecord> query(Channel channel, int limit) {
    List<LogRecord> records = new ArrayList<>();
    try (Cursor c = db().query("SELECT seqId, channelSeqId, customType, customSeqId,"
        + " clientTimestamp, payload FROM `" + LogRecordDatabase.TABLE
        + "` WHERE channelType = ? ORDER BY seqId LIMIT ?",
        new Object[] {ChannelConverter.toValue(channel), limit})) {
      // Column indexes follow the SELECT list; the channel is not selected, since the WHERE clause
      // already fixes it.
      while (c.moveToNext()) {
        records.add(new LogRecord(c.getLong(0), channel, c.getInt(1), c.getString(2), c.getInt(3),
            c.getLong(4), c.getBlob(5)));
      }
    } catch (Exception e) {
      executor.handleException(e);
    }
    return records;
  }

  public void delete(List<LogRecord> records) {
    try {
      for (LogRecord record : records) {
        // One statement per record; an exception ends the loop, leaving earlier rows deleted and
        // later ones stored.
        db().delete(LogRecordDatabase.TABLE, "seqId = ?", new Object[] {record.seqId()});
      }
    } catch (Exception e) {
      executor.handleException(e);
    }
  }
}
