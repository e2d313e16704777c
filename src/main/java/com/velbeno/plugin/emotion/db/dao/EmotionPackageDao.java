/*
 * Maps EmotionPackage objects to and from rows of one SQLite table through greenDAO. createTable
 * and dropTable manage the schema, bindValues writes an entity's thirteen fields into an insert or
 * update statement, and the two readEntity methods rebuild the fields from a cursor row. Four
 * things share one column order and must change together: the Properties ordinals, the CREATE
 * TABLE column list, the bind indexes and the cursor offsets. Plain strings and the int type are
 * stored directly, while the five URL lists, the author and the emotion list become TEXT through
 * converter instances held by this DAO.
 */
package com.velbeno.plugin.emotion.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrlListConverter;
import com.velbeno.plugin.emotion.data.EmotionAuthor;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.db.EmotionAuthorConverter;
import com.velbeno.plugin.emotion.db.EmotionInfoListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMOTION_PACKAGE".
 */
public class EmotionPackageDao extends AbstractDao<EmotionPackage, String> {

    /**
     * The same name is also written literally inside createTable and dropTable, so renaming it
     * here alone would leave the DAO and its schema statements pointing at different tables.
     */
    public static final String TABLENAME = "EMOTION_PACKAGE";
    /**
     * Each serialized column has its own converter. bindValues calls convertToDatabaseValue on the
     * way in, and both readEntity methods call convertToEntityProperty on the way out, using the
     * same instance for the same column.
     */
    private final CDNUrlListConverter smallUrlConverter = new CDNUrlListConverter();
    private final CDNUrlListConverter middleUrlConverter = new CDNUrlListConverter();
    private final CDNUrlListConverter bannerUrlConverter = new CDNUrlListConverter();
    private final CDNUrlListConverter bigUrlConverter = new CDNUrlListConverter();
    private final CDNUrlListConverter downloadUrlConverter = new CDNUrlListConverter();
    /**
     * Turns the single EmotionAuthor object into the TEXT stored in M_EMOTION_AUTHOR and back
     * again.
     */
    private final EmotionAuthorConverter authorConverter = new EmotionAuthorConverter();
    private final EmotionInfoListConverter emotionsConverter = new EmotionInfoListConverter();

    /**
     * Properties of entity EmotionPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It equals the cursor offset used in readEntity
         * and is one less than the bind index in bindValues. MId is the only property flagged as
         * the primary key, by its true argument.
         */
        public final static Property MId = new Property(0, String.class, "mId", true, "M_ID");
        public final static Property MName = new Property(1, String.class, "mName", false, "M_NAME");
        public final static Property MIntroduction = new Property(2, String.class, "mIntroduction", false, "M_INTRODUCTION");
        public final static Property MDescription = new Property(3, String.class, "mDescription", false, "M_DESCRIPTION");
        /**
         * This is the only non-String property. It is stored as INTEGER NOT NULL, bound with
         * bindLong and read with getInt, so unlike the other fields it is never read back as null.
         */
        public final static Property MType = new Property(4, int.class, "mType", false, "M_TYPE");
        public final static Property MStyle = new Property(5, String.class, "mStyle", false, "M_STYLE");
        /**
         * The type is String because the list is kept in the database as converter-produced text,
         * not as its in-memory List type.
         */
        public final static Property MPackageImageSmallUrl = new Property(6, String.class, "mPackageImageSmallUrl", false, "M_PACKAGE_IMAGE_SMALL_URL");
        public final static Property MPackageImageMiddleUrl = new Property(7, String.class, "mPackageImageMiddleUrl", false, "M_PACKAGE_IMAGE_MIDDLE_URL");
        public final static Property MPackageBannerUrl = new Property(8, String.class, "mPackageBannerUrl", false, "M_PACKAGE_BANNER_URL");
        public final static Property MPackageImageBigUrl = new Property(9, String.class, "mPackageImageBigUrl", false, "M_PACKAGE_IMAGE_BIG_URL");
        public final static Property MPackageDownloadUrl = new Property(10, String.class, "mPackageDownloadUrl", false, "M_PACKAGE_DOWNLOAD_URL");
        public final static Property MEmotionAuthor = new Property(11, String.class, "mEmotionAuthor", false, "M_EMOTION_AUTHOR");
        public final static Property MEmotions = new Property(12, String.class, "mEmotions", false, "M_EMOTIONS");
    }


    /**
     * EmotionPackageDaoSession builds this DAO with its cloned config, so each session's DAO
     * carries that session's own identity scope.
     */
    public EmotionPackageDao(DaoConfig config, EmotionPackageDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists as true turns the statement into a no-op on an existing table
        // instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // M_ID is TEXT PRIMARY KEY, so inserting a second package with an existing id conflicts
        // with the stored row. M_TYPE is NOT NULL to match the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOTION_PACKAGE\" (" +
                "\"M_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: mId
                "\"M_NAME\" TEXT," + // 1: mName
                "\"M_INTRODUCTION\" TEXT," + // 2: mIntroduction
                "\"M_DESCRIPTION\" TEXT," + // 3: mDescription
                "\"M_TYPE\" INTEGER NOT NULL ," + // 4: mType
                "\"M_STYLE\" TEXT," + // 5: mStyle
                "\"M_PACKAGE_IMAGE_SMALL_URL\" TEXT," + // 6: mPackageImageSmallUrl
                "\"M_PACKAGE_IMAGE_MIDDLE_URL\" TEXT," + // 7: mPackageImageMiddleUrl
                "\"M_PACKAGE_BANNER_URL\" TEXT," + // 8: mPackageBannerUrl
                "\"M_PACKAGE_IMAGE_BIG_URL\" TEXT," + // 9: mPackageImageBigUrl
                "\"M_PACKAGE_DOWNLOAD_URL\" TEXT," + // 10: mPackageDownloadUrl
                "\"M_EMOTION_AUTHOR\" TEXT," + // 11: mEmotionAuthor
                "\"M_EMOTIONS\" TEXT);"); // 12: mEmotions
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOTION_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, EmotionPackage entity) {
        // Statements are reused, so the bindings are cleared first. A field skipped below because
        // it is null is then left as SQL NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        String mId = entity.getMId();
        if (mId != null) {
            // Bind indexes are 1-based, so column ordinal 0 binds at index 1 and ordinal 12 binds
            // at index 13.
            stmt.bindString(1, mId);
        }

        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }

        String mIntroduction = entity.getMIntroduction();
        if (mIntroduction != null) {
            stmt.bindString(3, mIntroduction);
        }

        String mDescription = entity.getMDescription();
        if (mDescription != null) {
            stmt.bindString(4, mDescription);
        }
        // This column is always bound, even when the value is zero, because it is NOT NULL and has
        // no null check.
        stmt.bindLong(5, entity.getMType());

        String mStyle = entity.getMStyle();
        if (mStyle != null) {
            stmt.bindString(6, mStyle);
        }

        List<CDNUrl> mPackageImageSmallUrl = entity.getMPackageImageSmallUrl();
        if (mPackageImageSmallUrl != null) {
            // Only a non-null list reaches the converter. A null list stays unbound, is stored as
            // NULL, and readEntity turns it back into null.
            stmt.bindString(7, smallUrlConverter.convertToDatabaseValue(mPackageImageSmallUrl));
        }

        List<CDNUrl> mPackageImageMiddleUrl = entity.getMPackageImageMiddleUrl();
        if (mPackageImageMiddleUrl != null) {
            stmt.bindString(8, middleUrlConverter.convertToDatabaseValue(mPackageImageMiddleUrl));
        }

        List<CDNUrl> mPackageBannerUrl = entity.getMPackageBannerUrl();
        if (mPackageBannerUrl != null) {
            stmt.bindString(9, bannerUrlConverter.convertToDatabaseValue(mPackageBannerUrl));
        }

        List<CDNUrl> mPackageImageBigUrl = entity.getMPackageImageBigUrl();
        if (mPackageImageBigUrl != null) {
            stmt.bindString(10, bigUrlConverter.convertToDatabaseValue(mPackageImageBigUrl));
        }

        List<CDNUrl> mPackageDownloadUrl = entity.getMPackageDownloadUrl();
        if (mPackageDownloadUrl != null) {
            stmt.bindString(11, downloadUrlConverter.convertToDatabaseValue(mPackageDownloadUrl));
        }

        EmotionAuthor mEmotionAuthor = entity.getMEmotionAuthor();
        if (mEmotionAuthor != null) {
            stmt.bindString(12, authorConverter.convertToDatabaseValue(mEmotionAuthor));
        }

        List<EmotionInfo> mEmotions = entity.getMEmotions();
        if (mEmotions != null) {
            stmt.bindString(13, emotionsConverter.convertToDatabaseValue(mEmotions));
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EmotionPackage entity) {
        // This does the same binding as the DatabaseStatement overload, written against Android's
        // SQLiteStatement. An edit to one must be mirrored in the other, or the two write paths
        // store different rows.
        stmt.clearBindings();

        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(1, mId);
        }

        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }

        String mIntroduction = entity.getMIntroduction();
        if (mIntroduction != null) {
            stmt.bindString(3, mIntroduction);
        }

        String mDescription = entity.getMDescription();
        if (mDescription != null) {
            stmt.bindString(4, mDescription);
        }
        stmt.bindLong(5, entity.getMType());

        String mStyle = entity.getMStyle();
        if (mStyle != null) {
            stmt.bindString(6, mStyle);
        }

        List<CDNUrl> mPackageImageSmallUrl = entity.getMPackageImageSmallUrl();
        if (mPackageImageSmallUrl != null) {
            stmt.bindString(7, smallUrlConverter.convertToDatabaseValue(mPackageImageSmallUrl));
        }

        List<CDNUrl> mPackageImageMiddleUrl = entity.getMPackageImageMiddleUrl();
        if (mPackageImageMiddleUrl != null) {
            stmt.bindString(8, middleUrlConverter.convertToDatabaseValue(mPackageImageMiddleUrl));
        }

        List<CDNUrl> mPackageBannerUrl = entity.getMPackageBannerUrl();
        if (mPackageBannerUrl != null) {
            stmt.bindString(9, bannerUrlConverter.convertToDatabaseValue(mPackageBannerUrl));
        }

        List<CDNUrl> mPackageImageBigUrl = entity.getMPackageImageBigUrl();
        if (mPackageImageBigUrl != null) {
            stmt.bindString(10, bigUrlConverter.convertToDatabaseValue(mPackageImageBigUrl));
        }

        List<CDNUrl> mPackageDownloadUrl = entity.getMPackageDownloadUrl();
        if (mPackageDownloadUrl != null) {
            stmt.bindString(11, downloadUrlConverter.convertToDatabaseValue(mPackageDownloadUrl));
        }

        EmotionAuthor mEmotionAuthor = entity.getMEmotionAuthor();
        if (mEmotionAuthor != null) {
            stmt.bindString(12, authorConverter.convertToDatabaseValue(mEmotionAuthor));
        }

        List<EmotionInfo> mEmotions = entity.getMEmotions();
        if (mEmotions != null) {
            stmt.bindString(13, emotionsConverter.convertToDatabaseValue(mEmotions));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read at
        // offset plus the MId ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public EmotionPackage readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so a NULL TEXT column yields a
        // null field and never reaches a converter. For example, with offset 0, M_ID is read from
        // column 0 and M_EMOTIONS from column 12.
        EmotionPackage entity = new EmotionPackage(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mIntroduction
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mDescription
                cursor.getInt(offset + 4), // mType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mStyle
                cursor.isNull(offset + 6) ? null : smallUrlConverter.convertToEntityProperty(cursor.getString(offset + 6)), // mPackageImageSmallUrl
                cursor.isNull(offset + 7) ? null : middleUrlConverter.convertToEntityProperty(cursor.getString(offset + 7)), // mPackageImageMiddleUrl
                cursor.isNull(offset + 8) ? null : bannerUrlConverter.convertToEntityProperty(cursor.getString(offset + 8)), // mPackageBannerUrl
                cursor.isNull(offset + 9) ? null : bigUrlConverter.convertToEntityProperty(cursor.getString(offset + 9)), // mPackageImageBigUrl
                cursor.isNull(offset + 10) ? null : downloadUrlConverter.convertToEntityProperty(cursor.getString(offset + 10)), // mPackageDownloadUrl
                cursor.isNull(offset + 11) ? null : authorConverter.convertToEntityProperty(cursor.getString(offset + 11)), // mEmotionAuthor
                cursor.isNull(offset + 12) ? null : emotionsConverter.convertToEntityProperty(cursor.getString(offset + 12)) // mEmotions
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EmotionPackage entity, int offset) {
        // Refills an existing instance in the same column order as the constructor path above,
        // overwriting every field including the key.
        entity.setMId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMIntroduction(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without a null check because the column is declared NOT NULL.
        entity.setMType(cursor.getInt(offset + 4));
        entity.setMStyle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMPackageImageSmallUrl(cursor.isNull(offset + 6) ? null : smallUrlConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setMPackageImageMiddleUrl(cursor.isNull(offset + 7) ? null : middleUrlConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setMPackageBannerUrl(cursor.isNull(offset + 8) ? null : bannerUrlConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setMPackageImageBigUrl(cursor.isNull(offset + 9) ? null : bigUrlConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setMPackageDownloadUrl(cursor.isNull(offset + 10) ? null : downloadUrlConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setMEmotionAuthor(cursor.isNull(offset + 11) ? null : authorConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setMEmotions(cursor.isNull(offset + 12) ? null : emotionsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    @Override
    protected String updateKeyAfterInsert(EmotionPackage entity, long rowId) {
        // The key is the caller-supplied string id, not SQLite's rowId. rowId is therefore ignored
        // and the entity's existing id is returned unchanged.
        return entity.getMId();
    }

    @Override
    public String getKey(EmotionPackage entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmotionPackage entity) {
        // An entity whose mId is null counts as having no key. In that same case bindValues leaves
        // the primary-key column unbound.
        return entity.getMId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as updatable, matching the setters that the three-argument readEntity
        // uses to refill an instance in place.
        return true;
    }

}
