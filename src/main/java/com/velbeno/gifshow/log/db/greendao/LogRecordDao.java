/*
 * Maps LogRecord objects to LOG_RECORD rows for greenDAO. The Properties ordinals, the bind
 * indexes and the cursor offsets all follow one column order: id, content, delayed flag, failure
 * count, first failure time. Writing binds each non-null field at its ordinal plus one, and
 * reading takes the columns from the given offset onward. A column that is added or moved must
 * change createTable, Properties, both bindValues overloads and both readEntity methods together.
 */
package com.velbeno.gifshow.log.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of LogRecord, table LOG_RECORD. */
public class LogRecordDao extends AbstractDao<LogRecord, Long> {

    public static final String TABLENAME = "LOG_RECORD";

    /** Columns of LOG_RECORD. */
    public static class Properties {
        /**
         * Ordinal 0 and the column name _id mark this as the primary key; the ordinal is also the
         * cursor offset used when reading.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property LogContent = new Property(1, byte[].class, "logContent", false, "LOG_CONTENT");
        public static final Property IsDelayedLog = new Property(2, Boolean.class, "isDelayedLog", false, "IS_DELAYED_LOG");
        public static final Property FailedCount = new Property(3, Integer.class, "failedCount", false, "FAILED_COUNT");
        public static final Property FirstFailTimestamp = new Property(4, Long.class, "firstFailTimestamp", false, "FIRST_FAIL_TIMESTAMP");
    }

    public LogRecordDao(DaoConfig config) {
        super(config);
    }

    public LogRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Names are quoted; _id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_RECORD\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"LOG_CONTENT\" BLOB,"
                + "\"IS_DELAYED_LOG\" INTEGER,"
                + "\"FAILED_COUNT\" INTEGER,"
                + "\"FIRST_FAIL_TIMESTAMP\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogRecord entity) {
        // Clearing first matters because the statement is reused: a null field must bind as NULL
        // rather than keep the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        byte[] logContent = entity.getLogContent();
        if (logContent != null) {
            stmt.bindBlob(2, logContent);
        }
        Boolean isDelayedLog = entity.getIsDelayedLog();
        if (isDelayedLog != null) {
            // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(3, isDelayedLog ? 1L : 0L);
        }
        Integer failedCount = entity.getFailedCount();
        if (failedCount != null) {
            stmt.bindLong(4, failedCount);
        }
        Long firstFailTimestamp = entity.getFirstFailTimestamp();
        if (firstFailTimestamp != null) {
            stmt.bindLong(5, firstFailTimestamp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogRecord entity) {
        // Same binding as the DatabaseStatement overload, for the SQLiteStatement form; the two
        // must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        byte[] logContent = entity.getLogContent();
        if (logContent != null) {
            stmt.bindBlob(2, logContent);
        }
        Boolean isDelayedLog = entity.getIsDelayedLog();
        if (isDelayedLog != null) {
            stmt.bindLong(3, isDelayedLog ? 1L : 0L);
        }
        Integer failedCount = entity.getFailedCount();
        if (failedCount != null) {
            stmt.bindLong(4, failedCount);
        }
        Long firstFailTimestamp = entity.getFirstFailTimestamp();
        if (firstFailTimestamp != null) {
            stmt.bindLong(5, firstFailTimestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LogRecord readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and so on; e.g. with offset 3, _id is column 3
        // and FIRST_FAIL_TIMESTAMP is column 7.
        return new LogRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0,
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, LogRecord entity, int offset) {
        // Fills an existing object in place, using the same column mapping as the method above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLogContent(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        entity.setIsDelayedLog(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setFailedCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFirstFailTimestamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(LogRecord entity, long rowId) {
        // Writes the new row id back into the entity, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogRecord entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(LogRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO's update methods write an existing LogRecord back to its row.
        return true;
    }
}
