package com.kuaishou.android.vader.channel;

/** Counts shared by all channels: logs dropped by the control rules and uploads that failed. */
public final class LogChannelStats {
  public static int droppedCount;
  public static int failedCount;

  private LogChannelStats() {
  }
}
