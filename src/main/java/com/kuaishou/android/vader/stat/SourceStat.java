package com.kuaishou.android.vader.stat;

/** Where the logs came from: the channel name of the client and how many logs it sent. */
public final class SourceStat {
  public final String channelName;
  public final int count;

  public SourceStat(String channelName, int count) {
    this.channelName = channelName;
    this.count = count;
  }

  @Override
  public String toString() {
    return "source=" + channelName + ", count=" + count;
  }
}
