/*
 * Stores report events as serialized protobuf rows in a greenDAO LOG_RECORD table and reads them
 * back for sending. The constructor opens the database and keeps the DAO. If that fails, the error
 * is swallowed and the DAO stays null; isReady then makes every operation return 0, null or -1, or
 * do nothing. Rows read back get their row ID copied into clientIncrementId, which deleteEvents
 * and deleteEvent later use as the key. Rows flagged as delayed at insert are left out of the
 * unsent and latest queries.
 */
package com.velbeno.gifshow.log.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.db.greendao.DaoMaster;
import com.velbeno.gifshow.log.db.greendao.DaoSession;
import com.velbeno.gifshow.log.db.greendao.LogRecord;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;
import com.velbeno.gifshow.log.policy.LogPolicy;
import com.velbeno.utility.AppDebugFlags;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class LogRecordStore implements LogStore {
    private LogRecordDao recordDao;
    /**
     * insert compares this against DROP and DELAY. Any other value, null included, stores the
     * event as a normal row.
     */
    private LogPolicy.Save policy;
    private final Context context;

    public LogRecordStore(final Context context, final String databaseName) {
        super();

        this.context = context;

        final LogDatabaseHelper logDatabaseHelper = new LogDatabaseHelper(this.context, databaseName, null);

        // getWritableDatabase may create or upgrade the database here. Any exception leaves
        // recordDao null and the store inert.
        try {
            final SQLiteDatabase db = logDatabaseHelper.getWritableDatabase();
            final DaoSession daoSession = new DaoMaster(db).newSession();
            this.recordDao = daoSession.getLogRecordDao();
        } catch (final Exception e) {
        }
    }

    /**
     * Returns the first row whose ID equals id, or null when none matches.
     */
    private LogRecord findRecord(final long id) {
        final List<LogRecord> records = this.recordDao.queryBuilder().where(LogRecordDao.Properties.Id.eq(id)).list();
        if (records == null || records.isEmpty()) {
            return null;
        }

        return records.get(0);
    }

    /**
     * Like the other methods, this one checks isReady before querying.
     */
    @Override
    public int getFailedCount(final long id) {
        if (!this.isReady()) {
            return 0;
        }

        final LogRecord record = this.findRecord(id);
        if (record == null) {
            return 0;
        }

        return Optional.fromNullable(record.getFailedCount()).or(0);
    }

    @Override
    public ClientLog.ReportEvent getEvent(final long id) {
        if (!this.isReady()) {
            return null;
        }

        final LogRecord record = this.findRecord(id);
        if (record == null) {
            return null;
        }

        // A row that does not parse as a ReportEvent is deleted so later reads stop hitting it.
        // The caller gets null, as if the row were missing.
        try {
            return MessageNano.mergeFrom(new ClientLog.ReportEvent(), record.getLogContent());
        } catch (final Exception e) {
            this.recordDao.delete(record);
            return null;
        }
    }

    @Override
    public void deleteEvents(final ClientLog.ReportEvent[] events) {
        if (!this.isReady()) {
            return;
        }

        if (events == null || events.length == 0) {
            return;
        }

        Long[] ids = new Long[events.length];
        for (int index = 0; index < events.length; ++index) {
            ids[index] = events[index].clientIncrementId;
        }

        // Deletes all keys in one transaction. On failure, debug builds rethrow and others fall
        // back to deleting one key at a time.
        try {
            this.recordDao.deleteByKeyInTx(ids);
        } catch (Exception e) {
            if (AppDebugFlags.debug) {
                throw e;
            }

            for (final ClientLog.ReportEvent event : events) {
                this.deleteEvent(event.clientIncrementId);
            }
        }
        // Only the first event is checked. If its row can still be read, the same IDs are deleted
        // again with raw SQL; for example, ids 5, 6 and 7 give an IN list of (5,6,7) on the ID
        // column.
        if (getEvent(events[0].clientIncrementId) != null) { // 删除失败时通过 SQL 再次删除
            this.recordDao.getDatabase().execSQL("delete from LOG_RECORD where " + LogRecordDao.Properties.Id.columnName + " in (" + TextUtils.join(",", ids) + ")");
        }
    }

    @Override
    public void clear() {
        if (!this.isReady()) {
            return;
        }

        this.recordDao.deleteAll();
    }

    @Override
    public void markFailed(final long id) {
        if (!this.isReady()) {
            return;
        }

        final LogRecord record = this.findRecord(id);
        if (record == null) {
            return;
        }

        // The first failure time is set only once. A null or 0 value counts as unset, so later
        // failures keep the original time.
        if (record.getFirstFailTimestamp() == null || record.getFirstFailTimestamp() == 0) {
            record.setFirstFailTimestamp(System.currentTimeMillis());
        }

        // The count starts from 0 when the column is null, so the first call stores 1.
        int failedCount = Optional.fromNullable(record.getFailedCount()).or(0);
        ++failedCount;
        record.setFailedCount(failedCount);

        this.recordDao.update(record);
    }

    @Override
    public void deleteEvent(final long id) {
        if (!this.isReady()) {
            return;
        }

        this.recordDao.deleteByKey(id);
    }

    @Override
    public long getFirstFailTimestamp(final long id) {
        if (!this.isReady()) {
            return 0L;
        }

        final LogRecord record = this.findRecord(id);
        if (record == null) {
            return 0L;
        }

        return Optional.fromNullable(record.getFirstFailTimestamp()).or(0L);
    }

    @Override
    public ClientLog.ReportEvent[] queryUnsentEvents(final int limit) {
        if (!this.isReady()) {
            return null;
        }

        // Selects rows not flagged as delayed (flag false or null), at most 500 per call, with no
        // ORDER BY.
        final List<LogRecord> records = this.recordDao.queryBuilder().whereOr(LogRecordDao.Properties.IsDelayedLog.eq(false), LogRecordDao.Properties.IsDelayedLog.isNull()).limit(500).list();
        return this.toEvents(records);
    }

    @Override
    public ClientLog.ReportEvent[] queryLatestEvents(final int limit) {
        if (!this.isReady()) {
            return null;
        }

        // Returns the newest rows first, by descending ID, up to limit rows, using the same
        // delayed-row filter as queryUnsentEvents.
        final List<LogRecord> records = this.recordDao.queryBuilder().whereOr(LogRecordDao.Properties.IsDelayedLog.eq(false), LogRecordDao.Properties.IsDelayedLog.isNull()).orderDesc(LogRecordDao.Properties.Id).limit(limit).list();
        return this.toEvents(records);
    }

    /**
     * Returns an array the same length as records. A row that fails to parse is deleted and its
     * slot is left null. With three rows and a corrupt second one, the result is [e0, null, e2],
     * so callers must skip nulls.
     */
    private ClientLog.ReportEvent[] toEvents(final List<LogRecord> records) {
        final ClientLog.ReportEvent[] result = new ClientLog.ReportEvent[records.size()];
        if (records.isEmpty()) {
            return result;
        }

        for (int index = 0; index < records.size(); ++index) {
            try {
                final ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), records.get(index).getLogContent());
                event.clientIncrementId = records.get(index).getId();
                result[index] = event;
            } catch (final Exception e3) {
                this.recordDao.delete(records.get(index));
            }
        }

        return result;
    }

    @Override
    public long insert(final ClientLog.ReportEvent event) {
        if (!this.isReady()) {
            return -1L;
        }

        // DROP discards the event without touching the database and returns -1, the same value as
        // a failure.
        if (this.policy == LogPolicy.Save.DROP) {
            return -1L;
        }

        try {
            final LogRecord logRecord = new LogRecord();

            // Sets the timestamp on the caller's event before serializing. The stored bytes
            // therefore carry the insert time, and the caller's object is changed too.
            event.clientTimestamp = System.currentTimeMillis();
            logRecord.setLogContent(MessageNano.toByteArray(event));
            if (this.policy == LogPolicy.Save.DELAY) {
                logRecord.setIsDelayedLog(true);
            }
            return this.recordDao.insert(logRecord);
        } catch (Exception e) {
            if (AppDebugFlags.debug) {
                throw e;
            }
        }

        return -1L;
    }

    /**
     * Returns every row with an ID below id, with no delayed filter and no limit. Rows that fail
     * to parse leave null slots but, unlike in toEvents, are not deleted. When no rows match, the
     * result is null rather than an empty array.
     */
    @Override
    public final ClientLog.ReportEvent[] queryEventsBefore(final long id) {
        if (!this.isReady()) {
            return null;
        }

        final QueryBuilder<LogRecord> builder = recordDao.queryBuilder();
        final WhereCondition condition = LogRecordDao.Properties.Id.lt(id);
        final List<LogRecord> list = builder.where(condition).list();
        if (list != null && !list.isEmpty()) {
            final ClientLog.ReportEvent[] ret = new ClientLog.ReportEvent[list.size()];
            for (int i = 0; i < list.size(); i++) {
                try {
                    final ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), list.get(i).getLogContent());
                    event.clientIncrementId = (Long) list.get(i).getId();
                    ret[i] = event;
                } catch (final Exception ignored) {
                }
            }
            return ret;
        }
        return null;
    }

    private boolean isReady() {
        return this.recordDao != null;
    }
}
