/*
 * Opens the log database through greenDAO's DevOpenHelper and handles downgrades: moving to a
 * lower schema version drops every table and recreates the schema, discarding stored records
 * instead of failing the open.
 */
package com.velbeno.gifshow.log.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velbeno.gifshow.log.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public final class LogDatabaseHelper extends DaoMaster.DevOpenHelper {
    private boolean created;

    public LogDatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }

    @Override
    public final void onCreate(final Database db) {
        super.onCreate(db);
        created = true;
    }

    @Override
    public final void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // wrap adapts the SQLiteDatabase to greenDAO's Database, and true makes each drop tolerate
        // a missing table.
        DaoMaster.dropAllTables(wrap(db), true);
        onCreate(db);
    }
}
