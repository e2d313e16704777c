/*
 * Builds greenDAO access to the log database around one table: the master registers LogRecordDao's
 * config, and each session gets its own copy of it. SCHEMA_VERSION goes to both the master and the
 * open helpers, so the two agree.
 */
package com.velbeno.gifshow.log.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Entry to the log database: creates and drops its tables and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /**
     * Only the LOG_RECORD table exists here, so a new DAO's table must be added both here and in
     * dropAllTables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LogRecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        LogRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LogRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, so the same row loaded twice in one session
        // yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database is first made. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false gives a plain CREATE TABLE, which works because onCreate runs only for a
            // database that does not yet exist.
            createAllTables(db, false);
        }
    }

    /** Drops and recreates all tables on an upgrade: for development only. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored log record is lost on a version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
