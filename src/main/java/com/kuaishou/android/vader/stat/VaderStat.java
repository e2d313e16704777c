/*
 * Groups four stats into one value with a readable toString; the constructor is private, so create
 * is the way to build one.
 */
package com.kuaishou.android.vader.stat;

/** A snapshot of Vader's statistics, as reported by LogManager.getStat. */
public final class VaderStat {
  public final CollectedStat collectedStat;
  public final SourceStat sourceStat;
  /**
   * Held by reference, and DetailStat keeps counting, so counts added after create show here too.
   */
  public final DetailStat detailStat;
  public final ChannelStat channelStat;

  private VaderStat(CollectedStat collectedStat, SourceStat sourceStat, DetailStat detailStat,
      ChannelStat channelStat) {
    this.collectedStat = collectedStat;
    this.sourceStat = sourceStat;
    this.detailStat = detailStat;
    this.channelStat = channelStat;
  }

  public static VaderStat create(CollectedStat collectedStat, SourceStat sourceStat,
      DetailStat detailStat, ChannelStat channelStat) {
    return new VaderStat(collectedStat, sourceStat, detailStat, channelStat);
  }

  @Override
  public String toString() {
    return "VaderStat{" + collectedStat + "; " + sourceStat + "; " + detailStat + "; "
        + channelStat + "}";
  }
}
