package com.kuaishou.android.vader.stat;

/** Logs dropped by the control rules and uploads that failed, over all channels. */
public final class ChannelStat {
  public final int droppedCount;
  public final int failedCount;

  public ChannelStat(int droppedCount, int failedCount) {
    this.droppedCount = droppedCount;
    this.failedCount = failedCount;
  }

  @Override
  public String toString() {
    return "dropped=" + droppedCount + ", failed=" + failedCount;
  }
}
