/*
 * Builds the emotion database lazily on the first getInstance call, then keeps one DAO session
 * over its writable handle for the rest of the process. The open helper gets the application
 * context from AppConfig and the fixed file name.
 */
package com.velbeno.plugin.emotion.db;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.plugin.emotion.db.dao.EmotionPackageDaoMaster;
import com.velbeno.plugin.emotion.db.dao.EmotionPackageDaoSession;

import org.greenrobot.greendao.database.Database;

/** Opens the emotion package database once per process and hands out its session. */
public final class EmotionDbHelper {
    private static final String DB_NAME = "emotion_package.db";
    /**
     * volatile so that a thread checking outside the lock sees a fully built helper, never a
     * half-written reference.
     */
    private static volatile EmotionDbHelper instance;
    private final EmotionPackageDaoSession daoSession;

    private EmotionDbHelper() {
        EmotionPackageDaoMaster.EmotionDatabaseOpenHelper helper =
                new EmotionPackageDaoMaster.EmotionDatabaseOpenHelper(AppConfig.getInstance().getContext(), DB_NAME) {
                    @Override
                    public void onUpgrade(Database db, int oldVersion, int newVersion) {
                        // The table only caches server data, so an old schema is dropped and rebuilt.
                        EmotionPackageDaoMaster.dropAllTables(db, true);
                        onCreate(db);
                    }
                };
        // Getting the writable database runs create or upgrade right here, on the thread that
        // first calls getInstance.
        daoSession = new EmotionPackageDaoMaster(helper.getWritableDb()).newDaoSession();
    }

    public static EmotionDbHelper getInstance() {
        // Double-checked locking. The outer check skips the lock once the helper exists, and the
        // inner check stops a second waiting thread from building another one.
        if (instance == null) {
            synchronized (EmotionDbHelper.class) {
                if (instance == null) {
                    instance = new EmotionDbHelper();
                }
            }
        }
        return instance;
    }

    public EmotionPackageDaoSession getDaoSession() {
        return daoSession;
    }
}
