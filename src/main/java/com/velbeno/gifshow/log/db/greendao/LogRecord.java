/*
 * Plain entity that LogRecordDao reads and writes; its field order matches the table's column
 * order.
 */
package com.velbeno.gifshow.log.db.greendao;

/** One stored log event: its encoded content and its upload failures. Table LOG_RECORD. */
public class LogRecord {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id.
     */
    private Long id;
    private byte[] logContent;
    /**
     * Boxed types let each column hold NULL; a null field is left unbound on write and is read
     * back as null.
     */
    private Boolean isDelayedLog;
    /**
     * Stays null until a value is set; nothing in this class starts it at zero.
     */
    private Integer failedCount;
    private Long firstFailTimestamp;

    public LogRecord() {
    }

    public LogRecord(Long id, byte[] logContent, Boolean isDelayedLog, Integer failedCount, Long firstFailTimestamp) {
        this.id = id;
        this.logContent = logContent;
        this.isDelayedLog = isDelayedLog;
        this.failedCount = failedCount;
        this.firstFailTimestamp = firstFailTimestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public byte[] getLogContent() {
        return logContent;
    }

    public void setLogContent(byte[] logContent) {
        this.logContent = logContent;
    }

    public Boolean getIsDelayedLog() {
        return isDelayedLog;
    }

    public void setIsDelayedLog(Boolean isDelayedLog) {
        this.isDelayedLog = isDelayedLog;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    public Long getFirstFailTimestamp() {
        return firstFailTimestamp;
    }

    public void setFirstFailTimestamp(Long firstFailTimestamp) {
        this.firstFailTimestamp = firstFailTimestamp;
    }
}
