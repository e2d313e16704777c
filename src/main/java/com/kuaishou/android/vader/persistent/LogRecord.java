/*
 * Immutable row of the log table as read back by LogRecordStore: seqId is the table key,
 * channelSeqId and customSeqId are the counters LogChannel assigned, and clientTimestamp is the
 * time it was stored.
 */
package com.kuaishou.android.vader.persistent;

import com.kuaishou.android.vader.Channel;

/** One stored log: its sequence ids (overall, per channel, per custom type), time and bytes. */
public final class LogRecord {
  private final long seqId;
  private final Channel channelType;
  private final int channelSeqId;
  private final String customType;
  private final int customSeqId;
  private final long clientTimestamp;
  private final byte[] payload;

  public LogRecord(long seqId, Channel channelType, int channelSeqId, String customType,
      int customSeqId, long clientTimestamp, byte[] payload) {
    this.seqId = seqId;
    this.channelType = channelType;
    this.channelSeqId = channelSeqId;
    this.customType = customType;
    this.customSeqId = customSeqId;
    this.clientTimestamp = clientTimestamp;
    this.payload = payload;
  }

  public long seqId() {
    return seqId;
  }

  public Channel channelType() {
    return channelType;
  }

  public int channelSeqId() {
    return channelSeqId;
  }

  public String customType() {
    return customType;
  }

  public int customSeqId() {
    return customSeqId;
  }

  public long clientTimestamp() {
    return clientTimestamp;
  }

  /**
   * Returns the array held by the record itself, so a caller that changes it changes the record.
   */
  public byte[] payload() {
    return payload;
  }
}
