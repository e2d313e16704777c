/*
 * Wraps the database for callers that need the log DAO, and gives that DAO a config with its own
 * identity scope.
 */
package com.velbeno.gifshow.log.db.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Session over the log database's DAOs. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig logRecordDaoConfig;
    private final LogRecordDao logRecordDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that this session's identity scope is not shared with other sessions built
        // from the same map.
        logRecordDaoConfig = daoConfigMap.get(LogRecordDao.class).clone();
        logRecordDaoConfig.initIdentityScope(type);
        logRecordDao = new LogRecordDao(logRecordDaoConfig, this);
        registerDao(LogRecord.class, logRecordDao);
    }

    public void clear() {
        // Empties the cached entities only; database rows are untouched.
        logRecordDaoConfig.clearIdentityScope();
    }

    public LogRecordDao getLogRecordDao() {
        return logRecordDao;
    }
}
