/*
 * Holds the single EmotionPackageDao for one unit of work. The constructor clones the registered
 * config before giving it an identity scope, so the scopes of different sessions stay separate. It
 * then registers the DAO, so the session's generic entity methods send EmotionPackage calls to it.
 */
package com.velbeno.plugin.emotion.db.dao;

import com.velbeno.plugin.emotion.data.EmotionPackage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class EmotionPackageDaoSession extends AbstractDaoSession {

    private final DaoConfig emotionPackageDaoConfig;

    private final EmotionPackageDao emotionPackageDao;

    public EmotionPackageDaoSession(Database db, IdentityScopeType type,
                                    Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // daoConfigMap must hold an entry for EmotionPackageDao, as the master constructor
        // ensures; without one, get returns null and clone throws.
        emotionPackageDaoConfig = daoConfigMap.get(EmotionPackageDao.class).clone();
        emotionPackageDaoConfig.initIdentityScope(type);
        emotionPackageDao = new EmotionPackageDao(emotionPackageDaoConfig, this);
        registerDao(EmotionPackage.class, emotionPackageDao);
    }

    public EmotionPackageDao getEmotionPackageDao() {
        return emotionPackageDao;
    }

}
