/*
 * Ties the schema to greenDAO at version 2. The constructor registers EmotionPackageDao so that
 * its config sits in daoConfigMap, and each new session is built from that map.
 * EmotionDatabaseOpenHelper creates the table when SQLite first creates the database.
 */
package com.velbeno.plugin.emotion.db.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class EmotionPackageDaoMaster extends AbstractDaoMaster {
    public static void createAllTables(Database db, boolean ifNotExists) {
        EmotionPackageDao.createTable(db, false);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        EmotionPackageDao.dropTable(db, true);
    }

    public static abstract class EmotionDatabaseOpenHelper extends DatabaseOpenHelper {
        public EmotionDatabaseOpenHelper(Context context, String name) {
            // Version 2 here must agree with the version the master constructor passes to super.
            super(context, name, 2);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    public EmotionPackageDaoMaster(Database db) {
        super(db, 2);
        registerDaoClass(EmotionPackageDao.class);
    }

    public EmotionPackageDaoSession newDaoSession() {
        // With the Session identity scope, entities loaded by key within one session are shared as
        // a single cached instance.
        return new EmotionPackageDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession() {
        return newDaoSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return new EmotionPackageDaoSession(db, type, daoConfigMap);
    }

}
