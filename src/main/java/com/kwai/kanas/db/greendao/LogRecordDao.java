package com.kwai.kanas.db.greendao;

import org.greenrobot.greendao.Property;

/**
 * Table and columns of the stored log records (table LOG_RECORD of the Kanas log database).
 */
public final class LogRecordDao {

  public static final String TABLENAME = "LOG_RECORD";

  private LogRecordDao() {
  }

  /**
   * Columns of LOG_RECORD. Status is 0 while a record waits for the periodic upload and 1 while
   * it is being uploaded.
   */
  public static final class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Timestamp = new Property(1, long.class, "timestamp", false, "TIMESTAMP");
    public static final Property Status = new Property(2, int.class, "status", false, "STATUS");
    public static final Property Content = new Property(3, byte[].class, "content", false, "CONTENT");

    private Properties() {
    }
  }
}
